/*
 * Fills the four view fields of a CardAdapterTanggapanUjian.ViewHolder from its item view and
 * clears them again on unbind. The constructor does all lookups once. unbind may run only once,
 * and afterwards the holder's fields are null.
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

public class CardAdapterTanggapanUjian$ViewHolder_ViewBinding implements Unbinder {
  private CardAdapterTanggapanUjian.ViewHolder target;

  @UiThread
  public CardAdapterTanggapanUjian$ViewHolder_ViewBinding(CardAdapterTanggapanUjian.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent from source or the
    // view is not of the given type.
    target.textViewUsername = Utils.findRequiredViewAsType(source, R.id.textNamaUserTanggapan, "field 'textViewUsername'", TextView.class);
    target.textViewTanggal = Utils.findRequiredViewAsType(source, R.id.txtTanggalTanggapan, "field 'textViewTanggal'", TextView.class);
    target.textViewIsi = Utils.findRequiredViewAsType(source, R.id.txtIsiTanggapan, "field 'textViewIsi'", TextView.class);
    target.imageViewTanggapan = Utils.findRequiredViewAsType(source, R.id.imageViewTanggapan, "field 'imageViewTanggapan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdapterTanggapanUjian.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewUsername = null;
    target.textViewTanggal = null;
    target.textViewIsi = null;
    target.imageViewTanggapan = null;
  }
}
