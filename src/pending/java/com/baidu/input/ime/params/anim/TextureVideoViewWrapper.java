/*
 * Wraps a TextureVideoView child that fills this FrameLayout and passes it playback control,
 * seeking, source selection and MediaPlayer listener registration, all through the shared
 * textureView field. The wrapper also adds a foreground color mask, cached as a ColorDrawable in
 * maskDrawable and keyed by maskColor. Rotation and translation are sent to the child through
 * AnimViewHelper, so they move the video inside the wrapper rather than the wrapper itself.
 */
package com.baidu.input.ime.params.anim;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.AnimViewHelper;

import java.util.Map;

public class TextureVideoViewWrapper extends FrameLayout {
    /**
     * Created once by initTextureView in the constructors. The forwarding methods use it without a
     * null check.
     */
    public TextureVideoView textureView;
    public Drawable maskDrawable = null;
    /**
     * Color of the cached maskDrawable. It is not reset when the mask is cleared, which is
     * harmless because a null maskDrawable forces a rebuild on the next call.
     */
    public int maskColor = 0;

    public TextureVideoViewWrapper(Context context) {
        this(context, null);
    }

    public TextureVideoViewWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so exactly one child is created per instance. The
     * four-argument constructor creates it separately.
     */
    public TextureVideoViewWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTextureView(context);
    }

    public TextureVideoViewWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTextureView(context);
    }

    public final void initTextureView(Context context) {
        textureView = new TextureVideoView(context);
        // Filling the wrapper in both directions keeps the foreground mask aligned with the whole
        // video surface.
        addView(textureView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public long getDuration() {
        return textureView.getDuration();
    }

    public boolean isPlaying() {
        return textureView.isPlaying();
    }

    public void pause() {
        textureView.pause();
    }

    public void resume() {
        textureView.resume();
    }

    public void seekTo(int millis) {
        textureView.seekTo(millis);
    }

    /**
     * 设置遮罩的颜色，如果想清除传 0
     */
    public void setMaskColor(int color) {
        // 0 removes the mask entirely. Any other value reuses the cached drawable only when it
        // matches maskColor, so setting 0x80000000 twice builds one ColorDrawable, while switching
        // to 0x40000000 builds a second one.
        if (color == 0) {
            maskDrawable = null;
            setForeground(null);
        } else {
            if (maskDrawable == null || color != maskColor) {
                maskDrawable = new ColorDrawable(color);
                maskColor = color;
            }
            setForeground(maskDrawable);
        }
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        textureView.setOnCompletionListener(onCompletionListener);
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener) {
        textureView.setOnErrorListener(onErrorListener);
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener onInfoListener) {
        textureView.setOnInfoListener(onInfoListener);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        textureView.setOnPreparedListener(onPreparedListener);
    }

    /**
     * This is a three-argument overload, separate from View.setRotation(float). It applies the
     * rotation to the inner video view, not the wrapper.
     */
    public void setRotation(float rotation, float px, float py) {
        AnimViewHelper.applyRotation(textureView, rotation, px, py);
    }

    public void setScaleType(TextureVideoView.ScaleType scaleType) {
        textureView.setScaleType(scaleType);
    }

    public void setTranslation(float dx, float dy) {
        AnimViewHelper.applyTranslation(textureView, dx, dy);
    }

    public void setVideoPath(String path) {
        textureView.setVideoPath(path);
    }

    public void setVideoURI(Uri uri) {
        textureView.setVideoURI(uri);
    }

    /**
     * The headers are handed to the child along with the URI. The single-argument overload above
     * omits them.
     */
    public void setVideoURI(Uri uri, Map<String, String> headers) {
        textureView.setVideoURI(uri, headers);
    }

    public void start() {
        textureView.start();
    }

    public void stopPlayback() {
        textureView.stopPlayback();
    }

    public void suspend() {
        textureView.suspend();
    }
}
