/*
 * Wires UjianActivity's countdown text, question number, question text, question image and
 * RecyclerView to its fields, and routes clicks on the finish, next and back views to selesai,
 * next and back. Each of those three clickable views is also kept in a field here, so unbind can
 * remove its listener after nulling the activity's fields. A required id missing from the layout
 * makes construction throw, and calling unbind twice throws IllegalStateException.
 */
package org.tordedor.poldasumut.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.tordedor.poldasumut.R;

public class UjianActivity_ViewBinding implements Unbinder {
  private UjianActivity target;

  private View itemSelesaiView;

  private View itemNextView;

  private View itemBackView;

  @UiThread
  public UjianActivity_ViewBinding(UjianActivity target) {
    // Binds against the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UjianActivity_ViewBinding(final UjianActivity target, View source) {
    this.target = target;

    View view;
    target.mTextViewCountDown = Utils.findRequiredViewAsType(source, R.id.text_view_countdown, "field 'mTextViewCountDown'", TextView.class);
    target.nomor_soal = Utils.findRequiredViewAsType(source, R.id.nomor_soal, "field 'nomor_soal'", TextView.class);
    target.itemSoal = Utils.findRequiredViewAsType(source, R.id.itemSoal, "field 'itemSoal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itemSelesai, "field 'itemSelesai' and method 'selesai'");
    // One view object serves as both the field value and the click source; castView throws if it
    // is not a TextView.
    target.itemSelesai = Utils.castView(view, R.id.itemSelesai, "field 'itemSelesai'", TextView.class);
    itemSelesaiView = view;
    // The debouncing listener collapses clicks that arrive together, so one quick double tap
    // triggers selesai once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selesai();
      }
    });
    target.itemImageViewSoal = Utils.findRequiredViewAsType(source, R.id.itemImageViewSoal, "field 'itemImageViewSoal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.itemNext, "field 'itemNext' and method 'next'");
    target.itemNext = Utils.castView(view, R.id.itemNext, "field 'itemNext'", TextView.class);
    itemNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.itemBack, "field 'itemBack' and method 'back'");
    // itemBack must be an ImageView, unlike the TextView finish and next controls.
    target.itemBack = Utils.castView(view, R.id.itemBack, "field 'itemBack'", ImageView.class);
    itemBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UjianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated call fails at the check above.
    this.target = null;

    target.mTextViewCountDown = null;
    target.nomor_soal = null;
    target.itemSoal = null;
    target.itemSelesai = null;
    target.itemImageViewSoal = null;
    target.itemNext = null;
    target.itemBack = null;
    target.recyclerView = null;

    // Listeners are removed through the views held here, because the activity's fields were nulled
    // just above.
    itemSelesaiView.setOnClickListener(null);
    itemSelesaiView = null;
    itemNextView.setOnClickListener(null);
    itemNextView = null;
    itemBackView.setOnClickListener(null);
    itemBackView = null;
  }
}
