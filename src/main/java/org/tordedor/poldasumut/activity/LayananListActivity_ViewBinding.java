/*
 * Connects LayananListActivity's view fields and its fab click handler to the inflated layout. The
 * constructors look up each id under the source view, fail when a required view is absent, and
 * assign each field directly, which requires the fields to be non-private. unbind reverses every
 * assignment and detaches the click listener.
 */
package org.tordedor.poldasumut.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.tordedor.poldasumut.R;

public class LayananListActivity_ViewBinding implements Unbinder {
  private LayananListActivity target;

  private View fabView;

  @UiThread
  public LayananListActivity_ViewBinding(LayananListActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LayananListActivity_ViewBinding(final LayananListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToRefreshMain, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'fabClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // The debouncing listener drops rapid repeat clicks until the first one has been handled
    // before forwarding to fabClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarPengaduan, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayananListActivity target = this.target;
    // A second unbind finds target null and throws, so one binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.fab = null;
    target.toolbar = null;
    target.progressBar = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
