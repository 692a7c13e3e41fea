package com.baidu.mint.util.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.baidu.VideoPlayerCallback;

/**
 * A plain video player view: a {@link TextureView} that a {@link MediaPlayer} draws into. It
 * prepares its source once the surface is there, starts playing when asked (also when asked
 * before it was prepared), loops, and reports errors to its callback.
 */
public class EasyVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    private final TextureView textureView;
    private MediaPlayer player;
    private Surface surface;
    private Uri source;
    private boolean prepared;
    private boolean playWhenPrepared;
    private float leftVolume = 1.0F;
    private float rightVolume = 1.0F;
    private VideoPlayerCallback callback;

    public EasyVideoPlayer(Context context) {
        super(context);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCallback(VideoPlayerCallback callback) {
        this.callback = callback;
    }

    /** Sets the video to play; a player already set up is set up again for it. */
    public void setSource(Uri source) {
        this.source = source;
        if (surface != null) {
            preparePlayer();
        }
    }

    public Uri getSource() {
        return source;
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        if (player != null) {
            player.setVolume(left, right);
        }
    }

    /** Starts playing now, or as soon as the video is prepared. */
    public void start() {
        if (player != null && prepared) {
            player.start();
        } else {
            playWhenPrepared = true;
        }
    }

    public void pause() {
        playWhenPrepared = false;
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    /** Stops and lets go of the media player; {@link #setSource} or a new surface sets it up again. */
    public void release() {
        prepared = false;
        playWhenPrepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void preparePlayer() {
        boolean play = playWhenPrepared;
        release();
        playWhenPrepared = play;
        if (source == null || surface == null) {
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        player.setLooping(true);
        player.setSurface(surface);
        player.setVolume(leftVolume, rightVolume);
        try {
            player.setDataSource(getContext(), source);
            player.prepareAsync();
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, e);
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        prepared = true;
        if (playWhenPrepared) {
            mediaPlayer.start();
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        prepared = false;
        if (callback != null) {
            callback.onError(this, what, new Exception("media player error " + what + ", extra " + extra));
        }
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        preparePlayer();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
