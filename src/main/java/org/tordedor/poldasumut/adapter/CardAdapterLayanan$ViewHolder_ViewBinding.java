/*
 * Connects the five view fields of CardAdapterLayanan.ViewHolder to the views inside one inflated
 * list item and releases them again. The constructor looks each view up by id and casts it to the
 * field's type, and unbind sets every field back to null. unbind may run only once per binding
 * object.
 */
package org.tordedor.poldasumut.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.tordedor.poldasumut.R;

public class CardAdapterLayanan$ViewHolder_ViewBinding implements Unbinder {
  private CardAdapterLayanan.ViewHolder target;

  @UiThread
  public CardAdapterLayanan$ViewHolder_ViewBinding(CardAdapterLayanan.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error that names the quoted field if the id is absent from the
    // item layout or the view has another type. The layout must therefore contain all five ids.
    target.imageViewSat = Utils.findRequiredViewAsType(source, R.id.imageViewSat, "field 'imageViewSat'", ImageView.class);
    target.textViewJudulSat = Utils.findRequiredViewAsType(source, R.id.textViewJudulSat, "field 'textViewJudulSat'", TextView.class);
    target.layoutKlikAction = Utils.findRequiredViewAsType(source, R.id.layoutKlikAction, "field 'layoutKlikAction'", LinearLayout.class);
    target.textViewKeteranganSat = Utils.findRequiredViewAsType(source, R.id.textViewKeteranganSat, "field 'textViewKeteranganSat'", TextView.class);
    target.viewTutorial = Utils.findRequiredViewAsType(source, R.id.viewTutorial, "field 'viewTutorial'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdapterLayanan.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewSat = null;
    target.textViewJudulSat = null;
    target.layoutKlikAction = null;
    target.textViewKeteranganSat = null;
    target.viewTutorial = null;
  }
}
