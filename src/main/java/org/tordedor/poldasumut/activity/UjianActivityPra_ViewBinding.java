/*
 * Connects UjianActivityPra's count label, start button and image to its fields, and routes
 * start-button clicks to mulaiUjian. Required lookups throw when the layout lacks an id. Clicks
 * pass through a debouncing listener, so clicks arriving together call mulaiUjian once. unbind
 * nulls the fields and detaches the listener.
 */
package org.tordedor.poldasumut.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.tordedor.poldasumut.R;

public class UjianActivityPra_ViewBinding implements Unbinder {
  private UjianActivityPra target;

  private View buttonMulaiUjianView;

  @UiThread
  public UjianActivityPra_ViewBinding(UjianActivityPra target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UjianActivityPra_ViewBinding(final UjianActivityPra target, View source) {
    this.target = target;

    View view;
    target.itemJumlahSoal = Utils.findRequiredViewAsType(source, R.id.itemJumlahSoal, "field 'itemJumlahSoal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonMulaiUjian, "field 'buttonMulaiUjian' and method 'mulaiUjian'");
    target.buttonMulaiUjian = Utils.castView(view, R.id.buttonMulaiUjian, "field 'buttonMulaiUjian'", Button.class);
    // Kept so unbind can detach the click listener after the activity's field is nulled.
    buttonMulaiUjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mulaiUjian();
      }
    });
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UjianActivityPra target = this.target;
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemJumlahSoal = null;
    target.buttonMulaiUjian = null;
    target.itemImage = null;

    buttonMulaiUjianView.setOnClickListener(null);
    buttonMulaiUjianView = null;
  }
}
