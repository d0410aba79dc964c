/*
 * Connects a CardAdapterSIM.ViewHolder to the views of one inflated card, and later releases that
 * connection. The constructor looks up each of thirteen ids inside the source view, casts each
 * result to its field's type and stores it in the holder's package-private field. unbind clears
 * those same fields. The constructor must run before unbind, and a binding can be unbound only
 * once.
 */
package org.tordedor.poldasumut.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.tordedor.poldasumut.R;

public class CardAdapterSIM$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CardAdapterSIM.ViewHolder target;

  @UiThread
  public CardAdapterSIM$ViewHolder_ViewBinding(CardAdapterSIM.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when source has no view with this id, or when the view found is not of
    // the given class. The quoted text names the field in that error message.
    target.ivimg1 = Utils.findRequiredViewAsType(source, R.id.ivimg1, "field 'ivimg1'", ImageView.class);
    target.ivimg2 = Utils.findRequiredViewAsType(source, R.id.ivimg2, "field 'ivimg2'", ImageView.class);
    target.ivimg3 = Utils.findRequiredViewAsType(source, R.id.ivimg3, "field 'ivimg3'", ImageView.class);
    target.tvNama = Utils.findRequiredViewAsType(source, R.id.tvNama, "field 'tvNama'", TextView.class);
    target.itemKodeVerifikasi = Utils.findRequiredViewAsType(source, R.id.itemKodeVerifikasi, "field 'itemKodeVerifikasi'", TextView.class);
    target.tvAlamat = Utils.findRequiredViewAsType(source, R.id.tvAlamat, "field 'tvAlamat'", TextView.class);
    target.tvPermohonan = Utils.findRequiredViewAsType(source, R.id.tvPermohonan, "field 'tvPermohonan'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvKode = Utils.findRequiredViewAsType(source, R.id.tvKode, "field 'tvKode'", TextView.class);
    target.itemDetail = Utils.findRequiredViewAsType(source, R.id.itemDetail, "field 'itemDetail'", Button.class);
    target.tvTanggal = Utils.findRequiredViewAsType(source, R.id.tvTanggal, "field 'tvTanggal'", TextView.class);
    target.tvKeterangan = Utils.findRequiredViewAsType(source, R.id.tvKeterangan, "field 'tvKeterangan'", TextView.class);
    target.itemKeterangan = Utils.findRequiredViewAsType(source, R.id.itemKeterangan, "field 'itemKeterangan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdapterSIM.ViewHolder target = this.target;
    // A binding can be cleared only once. A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field removes the holder's references to the card's views.
    target.ivimg1 = null;
    target.ivimg2 = null;
    target.ivimg3 = null;
    target.tvNama = null;
    target.itemKodeVerifikasi = null;
    target.tvAlamat = null;
    target.tvPermohonan = null;
    target.tvStatus = null;
    target.tvKode = null;
    target.itemDetail = null;
    target.tvTanggal = null;
    target.tvKeterangan = null;
    target.itemKeterangan = null;
  }
}
