/*
 * Connects a CardAdapterJawaban.ViewHolder to its inflated row. The constructor finds radioButtonA
 * in the source view and stores it in the holder. unbind clears that reference again.
 */
package org.tordedor.poldasumut.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.tordedor.poldasumut.R;

public class CardAdapterJawaban$ViewHolder_ViewBinding implements Unbinder {
    private CardAdapterJawaban.ViewHolder target;

    @UiThread
    public CardAdapterJawaban$ViewHolder_ViewBinding(CardAdapterJawaban.ViewHolder target, View source) {
        this.target = target;

        // The lookup throws if the layout lacks this id or the view is not a RadioButton.
        target.radioButtonA = Utils.findRequiredViewAsType(source, R.id.radioButtonA, "field 'radioButtonA'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardAdapterJawaban.ViewHolder target = this.target;
        // The first unbind nulls target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioButtonA = null;
    }
}
