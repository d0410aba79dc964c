/*
 * Looks up the mjpegViewNative SurfaceView for VideoTestActivity and stores it in the activity's
 * field, then nulls that field on unbind. The lookup throws if the view is missing from the
 * layout, and unbind throws when called a second time.
 */
package org.tordedor.poldasumut.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.tordedor.poldasumut.R;

public class VideoTestActivity_ViewBinding implements Unbinder {
  private VideoTestActivity target;

  @UiThread
  public VideoTestActivity_ViewBinding(VideoTestActivity target) {
    // Roots the lookup at the window's decor view, so the whole inflated layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoTestActivity_ViewBinding(VideoTestActivity target, View source) {
    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.mjpegViewNative, "field 'surfaceView'", SurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
  }
}
