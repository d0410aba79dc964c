// Local stand-in for the EasyVideoPlayer library view, written from the app's calls
// (VideoViewActivity, layout activity_video_view): a TextureView over an android.media.MediaPlayer.
package com.afollestad.easyvideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * Plays a video from a Uri on a black TextureView. setSource releases any earlier MediaPlayer and
 * prepares a new one asynchronously; onPrepared then marks it ready and starts playback. The
 * Surface is handed to the player whenever both exist, and detaching the view from its window
 * releases the player. Failures, including a null source, reach the callback's onError. This stub
 * draws no playback controls and never raises onRetry or onSubmit.
 */
public class EasyVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private final TextureView textureView;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private EasyVideoCallback callback;
    private boolean prepared;

    public EasyVideoPlayer(Context context) {
        this(context, null);
    }

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
    }

    public void setCallback(EasyVideoCallback callback) {
        this.callback = callback;
    }

    /** Prepares the source asynchronously and starts playing it once prepared. */
    public void setSource(Uri source) {
        releasePlayer();
        if (callback != null) callback.onPreparing(this);
        if (source == null) {
            reportError(new IllegalArgumentException("No video source"));
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            if (surface != null) mediaPlayer.setSurface(surface);
            mediaPlayer.setDataSource(getContext(), source);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
            reportError(e);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void start() {
        if (mediaPlayer == null || !prepared || mediaPlayer.isPlaying()) return;
        mediaPlayer.start();
        if (callback != null) callback.onStarted(this);
    }

    /** Pauses playback; onPaused is only raised when something was actually playing. */
    public void pause() {
        if (!isPlaying()) return;
        mediaPlayer.pause();
        if (callback != null) callback.onPaused(this);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (callback != null) callback.onPrepared(this);
        start();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (callback != null) callback.onBuffering(percent);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (callback != null) callback.onCompletion(this);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        prepared = false;
        reportError(new Exception("MediaPlayer error (what=" + what + ", extra=" + extra + ")"));
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) mediaPlayer.setSurface(null);
        if (surface != null) surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        releasePlayer();
        super.onDetachedFromWindow();
    }

    private void reportError(Exception e) {
        if (callback != null) callback.onError(this, e);
    }

    private void releasePlayer() {
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
