/*
 * Shows the video test layout and binds its SurfaceView through ButterKnife; onCreate does nothing
 * beyond that.
 */
package org.tordedor.poldasumut.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.tordedor.poldasumut.R;

public class VideoTestActivity extends AppCompatActivity {

    final static String RTSP_URL = "http://camera.example:114/cgi-bin/guest/Video.cgi?media=MJPEG";
    final static String USERNAME = "guest";
    final static String PASSWORD = "YOUR_PASSWORD";
    private MediaPlayer _mediaPlayer;
    private SurfaceHolder _surfaceHolder;
    /**
     * Filled by ButterKnife.bind from the mjpegViewNative view; binding throws if the layout lacks
     * that id.
     */
    @BindView(R.id.mjpegViewNative)
    SurfaceView surfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_test);
        // Must follow setContentView, since binding looks the view up in the inflated layout.
        ButterKnife.bind(this);

    }
}
