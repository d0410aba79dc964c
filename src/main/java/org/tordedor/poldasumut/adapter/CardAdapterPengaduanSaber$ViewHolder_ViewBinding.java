/*
 * Binds a CardAdapterPengaduanSaber.ViewHolder's two image views and three text views to the list
 * item's children by id, and releases them on unbind, which may be called only once.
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

public class CardAdapterPengaduanSaber$ViewHolder_ViewBinding implements Unbinder {
  private CardAdapterPengaduanSaber.ViewHolder target;

  @UiThread
  public CardAdapterPengaduanSaber$ViewHolder_ViewBinding(CardAdapterPengaduanSaber.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup fails with the quoted field description if its id is missing or the view has
    // another type, so the layout must contain all five ids.
    target.imageViewKonten = Utils.findRequiredViewAsType(source, R.id.imageViewKonten, "field 'imageViewKonten'", ImageView.class);
    target.imageViewUser = Utils.findRequiredViewAsType(source, R.id.imageViewUser, "field 'imageViewUser'", ImageView.class);
    target.txtJudul = Utils.findRequiredViewAsType(source, R.id.txtJudul, "field 'txtJudul'", TextView.class);
    target.txtTanggal = Utils.findRequiredViewAsType(source, R.id.txtTanggal, "field 'txtTanggal'", TextView.class);
    target.textViewIsi = Utils.findRequiredViewAsType(source, R.id.textViewIsi, "field 'textViewIsi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdapterPengaduanSaber.ViewHolder target = this.target;
    // Nulling target before the fields turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewKonten = null;
    target.imageViewUser = null;
    target.txtJudul = null;
    target.txtTanggal = null;
    target.textViewIsi = null;
  }
}
