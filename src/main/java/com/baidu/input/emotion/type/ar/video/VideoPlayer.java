package com.baidu.input.emotion.type.ar.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.baidu.ArBaseBean;

/**
 * The video view of an AR emoticon list item: a placeholder image over a looping VideoView that
 * plays the bean's video once {@link #setUp} gave it one. The listener hears when the video is
 * prepared (the holder then shows its controls); the voice can be switched off, and the player
 * paused or given focus by the list.
 */
public class VideoPlayer extends FrameLayout {

    /** Told when the video is prepared and starts. */
    public interface OnPreparedListener {
        void onPrepared();
    }

    /** The same listener under the names other list holders use. */
    public interface PreparedListener extends OnPreparedListener {
    }

    public interface OnVideoPreparedListener extends OnPreparedListener {
    }

    public final VideoView videoView;
    public final ImageView placeholderView;
    public OnPreparedListener preparedListener;
    public MediaPlayer mediaPlayer;
    public ArBaseBean bean;
    public boolean voiceOn;
    public boolean paused;
    public boolean focused;
    public int tabTag;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        placeholderView = new ImageView(context);
        placeholderView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(placeholderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            mp.setLooping(true);
            applyVoice();
            placeholderView.setVisibility(GONE);
            if (!paused) {
                videoView.start();
            }
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
        });
    }

    /**
     * Loads bean's video; the placeholder shows until it is prepared. extra: every caller passes
     * null, and the code gives no other use of it.
     */
    public void setUp(ArBaseBean bean, Object extra) {
        this.bean = bean;
        mediaPlayer = null;
        placeholderView.setVisibility(VISIBLE);
        String url = bean == null ? null : bean.getVideoUrl();
        if (TextUtils.isEmpty(url)) {
            videoView.stopPlayback();
            return;
        }
        videoView.setVideoURI(Uri.parse(url));
    }

    public void setPreparedListener(OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    /** true plays the video's sound, false mutes it. */
    public void setVoiceState(boolean on) {
        this.voiceOn = on;
        applyVoice();
    }

    public final void applyVoice() {
        if (mediaPlayer != null) {
            float volume = voiceOn ? 1f : 0f;
            try {
                mediaPlayer.setVolume(volume, volume);
            } catch (IllegalStateException e) {
                // the player was released with the view
            }
        }
    }

    public void setPause(boolean pause) {
        this.paused = pause;
        if (pause) {
            pause();
        }
    }

    public void setFocus(boolean focus) {
        this.focused = focus;
    }

    public void setPlaceholder(int drawableRes) {
        placeholderView.setImageResource(drawableRes);
    }

    /** The tab (list) the player belongs to, as the caller numbers it. */
    public void setTabTag(int tag) {
        this.tabTag = tag;
    }

    public void start() {
        paused = false;
        videoView.start();
    }

    public void pause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /** The list recycled the item: playback stops and the placeholder shows again. */
    public void onRecycle() {
        videoView.stopPlayback();
        mediaPlayer = null;
        placeholderView.setVisibility(VISIBLE);
    }
}
