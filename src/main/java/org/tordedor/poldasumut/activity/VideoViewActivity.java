/*
 * Plays the video whose address arrives in the launching intent's "link" extra, using the
 * EasyVideoPlayer from the layout. The activity registers itself as the player's callback before
 * setting the source, so player events reach it from the start. Of the callbacks, only onPaused
 * acts, pausing the player; the others have empty bodies.
 */
package org.tordedor.poldasumut.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;

import org.tordedor.poldasumut.R;

public class VideoViewActivity extends AppCompatActivity implements EasyVideoCallback {

    @BindView(R.id.player)
    EasyVideoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Expected to hold the video's URI string, which is parsed below.
        String linkVideo = intent.getStringExtra("link");
        // Registered before setSource so that events raised while the source loads already reach
        // this activity.
        player.setCallback(this);
        player.setSource(Uri.parse(linkVideo));
    }

    @Override
    public void onStarted(EasyVideoPlayer player) {

    }

    @Override
    public void onPaused(EasyVideoPlayer player) {
        player.pause();
    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {

    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {

    }

    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {

    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {

    }

    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {

    }
}
