/*
 * Connects a CardAdapterSPKT.ViewHolder to the eleven views of one inflated card, and later
 * releases them. The constructor finds each id inside the source view, casts the view to its
 * field's type and assigns it to the holder. unbind first drops this binding's holder reference,
 * then nulls each field. A binding must be made before it is unbound, and it can be unbound once.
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

public class CardAdapterSPKT$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null once unbind has run, which is how a second call is caught.
   */
  private CardAdapterSPKT.ViewHolder target;

  @UiThread
  public CardAdapterSPKT$ViewHolder_ViewBinding(CardAdapterSPKT.ViewHolder target, View source) {
    this.target = target;

    // Throws when the id is missing from source or the view found is of another class. The quoted
    // text names the field in the error.
    target.ivimg1 = Utils.findRequiredViewAsType(source, R.id.ivimg1, "field 'ivimg1'", ImageView.class);
    target.ivimg2 = Utils.findRequiredViewAsType(source, R.id.ivimg2, "field 'ivimg2'", ImageView.class);
    target.ivimg3 = Utils.findRequiredViewAsType(source, R.id.ivimg3, "field 'ivimg3'", ImageView.class);
    target.ivimg4 = Utils.findRequiredViewAsType(source, R.id.ivimg4, "field 'ivimg4'", ImageView.class);
    target.ivimg5 = Utils.findRequiredViewAsType(source, R.id.ivimg5, "field 'ivimg5'", ImageView.class);
    target.tvWaktuKejadian = Utils.findRequiredViewAsType(source, R.id.tvWaktuKejadian, "field 'tvWaktuKejadian'", TextView.class);
    target.tvTempatKejadian = Utils.findRequiredViewAsType(source, R.id.tvTempatKejadian, "field 'tvTempatKejadian'", TextView.class);
    target.tvKorban = Utils.findRequiredViewAsType(source, R.id.tvKorban, "field 'tvKorban'", TextView.class);
    target.tvTerlapor = Utils.findRequiredViewAsType(source, R.id.tvTerlapor, "field 'tvTerlapor'", TextView.class);
    target.tvKejadian = Utils.findRequiredViewAsType(source, R.id.tvKejadian, "field 'tvKejadian'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdapterSPKT.ViewHolder target = this.target;
    // Calling unbind twice throws here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields removes the holder's hold on the card's views.
    target.ivimg1 = null;
    target.ivimg2 = null;
    target.ivimg3 = null;
    target.ivimg4 = null;
    target.ivimg5 = null;
    target.tvWaktuKejadian = null;
    target.tvTempatKejadian = null;
    target.tvKorban = null;
    target.tvTerlapor = null;
    target.tvKejadian = null;
    target.tvStatus = null;
  }
}
