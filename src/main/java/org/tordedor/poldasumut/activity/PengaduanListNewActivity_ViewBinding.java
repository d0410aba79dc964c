/*
 * Binds the views of PengaduanListNewActivity to its fields, wires the fab click to fabClick, and
 * releases both on unbind. The constructor looks up each required view in the source hierarchy and
 * fails with the given field description if a view is missing or of the wrong type. unbind may run
 * only once and reverses every assignment the constructor made.
 */
package org.tordedor.poldasumut.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.tordedor.poldasumut.R;

public class PengaduanListNewActivity_ViewBinding implements Unbinder {
  private PengaduanListNewActivity target;

  /**
   * Keeps the fab view so that unbind can detach its click listener.
   */
  private View view7f090113;

  @UiThread
  public PengaduanListNewActivity_ViewBinding(PengaduanListNewActivity target) {
    // With no explicit source, views are searched for from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PengaduanListNewActivity_ViewBinding(final PengaduanListNewActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'fabClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view7f090113 = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap does
    // not call fabClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PengaduanListNewActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
    target.toolbar = null;
    target.fab = null;

    view7f090113.setOnClickListener(null);
    view7f090113 = null;
  }
}
