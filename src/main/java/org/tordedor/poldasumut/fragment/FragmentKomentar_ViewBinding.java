/*
 * Connects FragmentKomentar to its inflated layout. Each bound field is looked up by id in the
 * source view, cast to its declared type and assigned, and the send and camera views get click
 * listeners that call sendComment and changeImage. unbind reverses this by nulling every field,
 * removing both listeners and dropping the target, and it may run only once.
 */
package org.tordedor.poldasumut.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.tordedor.poldasumut.R;

public class FragmentKomentar_ViewBinding implements Unbinder {
  private FragmentKomentar target;

  /**
   * Kept so unbind can remove the listener from the send view; view7f090172 does the same for the
   * camera view.
   */
  private View view7f090259;

  private View view7f090172;

  @UiThread
  public FragmentKomentar_ViewBinding(final FragmentKomentar target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and method if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.sendCommentImg, "field 'sendCommentImg' and method 'sendComment'");
    target.sendCommentImg = Utils.castView(view, R.id.sendCommentImg, "field 'sendCommentImg'", ImageView.class);
    view7f090259 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap calls sendComment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.itemCamera, "field 'itemCamera' and method 'changeImage'");
    target.itemCamera = Utils.castView(view, R.id.itemCamera, "field 'itemCamera'", ImageView.class);
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeImage();
      }
    });
    target.imageViewTAnggapan = Utils.findRequiredViewAsType(source, R.id.imageViewTAnggapan, "field 'imageViewTAnggapan'", ImageView.class);
    target.itemTidakAdaKomentar = Utils.findRequiredViewAsType(source, R.id.itemTidakAdaKomentar, "field 'itemTidakAdaKomentar'", TextView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.commentText, "field 'commentText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutKomentar = Utils.findRequiredViewAsType(source, R.id.layoutKomentar, "field 'layoutKomentar'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentKomentar target = this.target;
    // A second call throws instead of running against fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendCommentImg = null;
    target.itemCamera = null;
    target.imageViewTAnggapan = null;
    target.itemTidakAdaKomentar = null;
    target.commentText = null;
    target.recyclerView = null;
    target.layoutKomentar = null;
    target.refreshLayout = null;

    // Both listeners are removed so the views no longer hold references back to the fragment.
    view7f090259.setOnClickListener(null);
    view7f090259 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
