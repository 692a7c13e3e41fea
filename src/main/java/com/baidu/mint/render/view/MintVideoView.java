package com.baidu.mint.render.view;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;

import com.baidu.VideoPlayerCallback;
import com.baidu.mint.util.video.EasyVideoPlayer;

/**
 * The video element of a card template: plays its video in place, either silently (volume 0,
 * as cards start on their own) or with sound after a tap.
 */
public class MintVideoView extends FrameLayout {
    private final EasyVideoPlayer player;
    private boolean silent;

    public MintVideoView(Context context) {
        super(context);
        player = new EasyVideoPlayer(context);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the video that the template names. */
    public void setSource(Uri source) {
        player.setSource(source);
    }

    public void setCallback(VideoPlayerCallback callback) {
        player.setCallback(callback);
    }

    /** Plays with the given left and right volumes; 0 and 0 play silently. */
    public void start(float leftVolume, float rightVolume) {
        silent = leftVolume == 0.0F && rightVolume == 0.0F;
        player.setVolume(leftVolume, rightVolume);
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /** Whether the video plays without sound. */
    public boolean isSilentPlaying() {
        return isPlaying() && silent;
    }

    public void release() {
        player.release();
    }
}
