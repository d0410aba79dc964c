package org.tordedor.poldasumut.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.tordedor.poldasumut.R;

/**
 * Binds the five views of a CardAdapterAllPengaduan.ViewHolder by id. Each lookup throws if the id is
 * absent from the layout or the view has another type, and the message names the field.
 */
public class CardAdapterAllPengaduan$ViewHolder_ViewBinding implements Unbinder {
  private CardAdapterAllPengaduan.ViewHolder target;

  @UiThread
  public CardAdapterAllPengaduan$ViewHolder_ViewBinding(CardAdapterAllPengaduan.ViewHolder target,
      View source) {
    this.target = target;

    target.imageViewListPengaduan = Utils.findRequiredViewAsType(source, R.id.imageViewListPengaduan, "field 'imageViewListPengaduan'", ImageView.class);
    target.judulPengaduan = Utils.findRequiredViewAsType(source, R.id.judulPengaduan, "field 'judulPengaduan'", TextView.class);
    target.kategoriPengaduan = Utils.findRequiredViewAsType(source, R.id.kategoriPengaduan, "field 'kategoriPengaduan'", TextView.class);
    target.txtTanggalPengaduan = Utils.findRequiredViewAsType(source, R.id.txtTanggalPengaduan, "field 'txtTanggalPengaduan'", TextView.class);
    target.txtIsiPengaduan = Utils.findRequiredViewAsType(source, R.id.txtIsiPengaduan, "field 'txtIsiPengaduan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdapterAllPengaduan.ViewHolder target = this.target;
    // unbind may run only once. A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeat call fails the check above.
    this.target = null;

    target.imageViewListPengaduan = null;
    target.judulPengaduan = null;
    target.kategoriPengaduan = null;
    target.txtTanggalPengaduan = null;
    target.txtIsiPengaduan = null;
  }
}
