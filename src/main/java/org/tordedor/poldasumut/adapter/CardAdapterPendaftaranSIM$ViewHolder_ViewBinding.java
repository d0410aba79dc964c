/*
 * Connects the nine view fields of CardAdapterPendaftaranSIM.ViewHolder, three images and six
 * texts, to the views of one inflated registration item. The constructor looks each view up by id
 * and casts it; unbind clears them. A binding object can be unbound only once.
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

public class CardAdapterPendaftaranSIM$ViewHolder_ViewBinding implements Unbinder {
  private CardAdapterPendaftaranSIM.ViewHolder target;

  @UiThread
  public CardAdapterPendaftaranSIM$ViewHolder_ViewBinding(CardAdapterPendaftaranSIM.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the layout lacks the id or holds
    // a view of another type. All nine ids must exist in the item layout.
    target.ivimg1 = Utils.findRequiredViewAsType(source, R.id.ivimg1, "field 'ivimg1'", ImageView.class);
    target.ivimg2 = Utils.findRequiredViewAsType(source, R.id.ivimg2, "field 'ivimg2'", ImageView.class);
    target.ivimg3 = Utils.findRequiredViewAsType(source, R.id.ivimg3, "field 'ivimg3'", ImageView.class);
    target.tvNama = Utils.findRequiredViewAsType(source, R.id.tvNama, "field 'tvNama'", TextView.class);
    target.tvAlamat = Utils.findRequiredViewAsType(source, R.id.tvAlamat, "field 'tvAlamat'", TextView.class);
    target.tvPermohonan = Utils.findRequiredViewAsType(source, R.id.tvPermohonan, "field 'tvPermohonan'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvKode = Utils.findRequiredViewAsType(source, R.id.tvKode, "field 'tvKode'", TextView.class);
    target.tvTanggal = Utils.findRequiredViewAsType(source, R.id.tvTanggal, "field 'tvTanggal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdapterPendaftaranSIM.ViewHolder target = this.target;
    // Clearing target before the fields makes a second call throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivimg1 = null;
    target.ivimg2 = null;
    target.ivimg3 = null;
    target.tvNama = null;
    target.tvAlamat = null;
    target.tvPermohonan = null;
    target.tvStatus = null;
    target.tvKode = null;
    target.tvTanggal = null;
  }
}
