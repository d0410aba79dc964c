/*
 * Finds the four views of PengaduanListActivity by id under a root view and assigns them to its
 * fields, and unbind clears them and may run only once; no click handling is set up here, since
 * the floating button's listener is attached in onCreate.
 */
package org.tordedor.poldasumut.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.tordedor.poldasumut.R;

public class PengaduanListActivity_ViewBinding implements Unbinder {
  private PengaduanListActivity target;

  @UiThread
  public PengaduanListActivity_ViewBinding(PengaduanListActivity target) {
    // The decor view is the root that contains the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PengaduanListActivity_ViewBinding(PengaduanListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarPengaduan, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToRefreshMain, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PengaduanListActivity target = this.target;
    // A second call throws, because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.fab = null;
  }
}
