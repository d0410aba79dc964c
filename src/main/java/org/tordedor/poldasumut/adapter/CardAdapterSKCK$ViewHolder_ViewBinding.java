/*
 * Connects a CardAdapterSKCK.ViewHolder to the ten views of one inflated card, and later releases
 * them. The constructor looks up each id inside the source view, casts the view to its field's
 * type and stores it in the holder. unbind clears the holder's reference here first, then nulls
 * every field. Binding must come first, and unbind works only once.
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

public class CardAdapterSKCK$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Null after unbind, which marks the binding as cleared.
   */
  private CardAdapterSKCK.ViewHolder target;

  @UiThread
  public CardAdapterSKCK$ViewHolder_ViewBinding(CardAdapterSKCK.ViewHolder target, View source) {
    this.target = target;

    // A lookup throws when the id is absent from source or the view is not of the given class. The
    // quoted text names the field in that error.
    target.ivimg1 = Utils.findRequiredViewAsType(source, R.id.ivimg1, "field 'ivimg1'", ImageView.class);
    target.ivimg2 = Utils.findRequiredViewAsType(source, R.id.ivimg2, "field 'ivimg2'", ImageView.class);
    target.ivimg3 = Utils.findRequiredViewAsType(source, R.id.ivimg3, "field 'ivimg3'", ImageView.class);
    target.tvNama = Utils.findRequiredViewAsType(source, R.id.tvNama, "field 'tvNama'", TextView.class);
    target.tvAlamat = Utils.findRequiredViewAsType(source, R.id.tvAlamat, "field 'tvAlamat'", TextView.class);
    target.tvKeperluan = Utils.findRequiredViewAsType(source, R.id.tvKeperluan, "field 'tvKeperluan'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvKode = Utils.findRequiredViewAsType(source, R.id.tvKode, "field 'tvKode'", TextView.class);
    target.tvKeterangan = Utils.findRequiredViewAsType(source, R.id.tvKeterangan, "field 'tvKeterangan'", TextView.class);
    target.tvTanggal = Utils.findRequiredViewAsType(source, R.id.tvTanggal, "field 'tvTanggal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdapterSKCK.ViewHolder target = this.target;
    // A repeated unbind throws here and leaves the holder's fields untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the holder's references to the card's views.
    target.ivimg1 = null;
    target.ivimg2 = null;
    target.ivimg3 = null;
    target.tvNama = null;
    target.tvAlamat = null;
    target.tvKeperluan = null;
    target.tvStatus = null;
    target.tvKode = null;
    target.tvKeterangan = null;
    target.tvTanggal = null;
  }
}
