/*
 * Connects a CardAdapterKegiatan.ViewHolder to its inflated row. It finds six views by id in the
 * source view and writes them into the holder's fields, then clears all six on unbind.
 */
package org.tordedor.poldasumut.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.tordedor.poldasumut.R;

public class CardAdapterKegiatan$ViewHolder_ViewBinding implements Unbinder {
    private CardAdapterKegiatan.ViewHolder target;

    @UiThread
    public CardAdapterKegiatan$ViewHolder_ViewBinding(CardAdapterKegiatan.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has the wrong type.
        // A layout change that drops one of these ids therefore fails when the holder is built,
        // not later during binding.
        target.imageViewKegiatan = Utils.findRequiredViewAsType(source, R.id.imageViewKegiatan, "field 'imageViewKegiatan'", ImageView.class);
        target.imageViewUser = Utils.findRequiredViewAsType(source, R.id.imageViewUser, "field 'imageViewUser'", ImageView.class);
        target.txtJudulKegiatan = Utils.findRequiredViewAsType(source, R.id.txtJudulKegiatan, "field 'txtJudulKegiatan'", TextView.class);
        target.txtTanggalKegiatan = Utils.findRequiredViewAsType(source, R.id.txtTanggalKegiatan, "field 'txtTanggalKegiatan'", TextView.class);
        target.txtPublisherKegiatan = Utils.findRequiredViewAsType(source, R.id.txtPublisherKegiatan, "field 'txtPublisherKegiatan'", TextView.class);
        target.textViewIsiKegiatan = Utils.findRequiredViewAsType(source, R.id.textViewIsiKegiatan, "field 'textViewIsiKegiatan'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardAdapterKegiatan.ViewHolder target = this.target;
        // The first unbind nulls target, so unbinding twice is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewKegiatan = null;
        target.imageViewUser = null;
        target.txtJudulKegiatan = null;
        target.txtTanggalKegiatan = null;
        target.txtPublisherKegiatan = null;
        target.textViewIsiKegiatan = null;
    }
}
