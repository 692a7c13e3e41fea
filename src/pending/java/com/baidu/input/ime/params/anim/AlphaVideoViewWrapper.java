/*
 * Hosts one AnimView child that fills this FrameLayout and forwards each IAnimView call to it, so
 * callers can treat the wrapper as the player itself. The child is built once during construction
 * and shared by the methods through the animView field. On top of the player, the wrapper adds a
 * foreground color mask, cached in maskDrawable and maskColor. It also adds rotation and
 * translation setters that hand the child, rather than the wrapper, to AnimViewHelper.
 */
package com.baidu.input.ime.params.anim;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.AnimViewHelper;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.IAnimView;
import com.tencent.qgame.animplayer.file.IFileContainer;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.inter.OnResourceClickListener;
import com.tencent.qgame.animplayer.mask.MaskConfig;
import com.tencent.qgame.animplayer.util.IScaleType;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

import kotlin.Pair;

public class AlphaVideoViewWrapper extends FrameLayout implements IAnimView {
    /**
     * Built by initAnimView during construction. Every forwarding method dereferences it without a
     * null check, so it must be set before any of them runs.
     */
    public AnimView animView;
    public Drawable maskDrawable = null;
    /**
     * Color of the cached maskDrawable. It is left unchanged when the mask is cleared, but a null
     * maskDrawable forces a new drawable on the next non-zero call anyway.
     */
    public int maskColor = 0;

    public AlphaVideoViewWrapper(Context context) {
        this(context, null);
    }

    public AlphaVideoViewWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so initAnimView runs exactly once
     * whichever of them is used. The four-argument constructor below calls it once as well.
     */
    public AlphaVideoViewWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAnimView(context);
    }

    public AlphaVideoViewWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAnimView(context);
    }

    public final void initAnimView(Context context) {
        animView = new com.tencent.qgame.animplayer.AnimView(context);
        // MATCH_PARENT in both directions makes the player cover the whole wrapper, so the
        // foreground mask set in setMaskColor lies over the full video area.
        addView(animView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public Pair<Integer, Integer> getRealSize() {
        return animView.getRealSize();
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return animView.getSurfaceTexture();
    }

    @Override
    public boolean isRunning() {
        return animView.isRunning();
    }

    @Override
    public void prepareTextureView() {
        animView.prepareTextureView();
    }

    @Override
    public void setAnimListener(IAnimListener aniListener) {
        animView.setAnimListener(aniListener);
    }

    @Override
    public void setFetchResource(IFetchResource fetchResource) {
        animView.setFetchResource(fetchResource);
    }

    @Override
    public void setFps(int fps) {
        animView.setFps(fps);
    }

    @Override
    public void setLoop(int loop) {
        animView.setLoop(loop);
    }

    /**
     * A color of 0 clears the foreground and drops the cached drawable. Any other color reuses the
     * cached ColorDrawable when it equals maskColor, and otherwise builds a new one. For example,
     * calling with 0x80000000 twice creates one drawable, and a following 0x40000000 replaces it.
     * A call of 0 followed by 0x40000000 also creates a new drawable, because the cache was set to
     * null.
     */
    public void setMaskColor(int color) {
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

    @Override
    public void setOnResourceClickListener(OnResourceClickListener listener) {
        animView.setOnResourceClickListener(listener);
    }

    /**
     * This is a three-argument overload, separate from View.setRotation(float). It passes the
     * inner player, not this wrapper, to AnimViewHelper.
     */
    public void setRotation(float rotation, float x, float y) {
        AnimViewHelper.applyRotation(animView, rotation, x, y);
    }

    @Override
    public void setScaleType(ScaleType type) {
        animView.setScaleType(type);
    }

    @Override
    public void setScaleType(IScaleType type) {
        animView.setScaleType(type);
    }

    /**
     * Like setRotation above, this targets the inner player through AnimViewHelper, not the
     * wrapper.
     */
    public void setTranslation(float x, float y) {
        AnimViewHelper.applyTranslation(animView, x, y);
    }

    /**
     * The three startPlay overloads differ only in where the player reads its source: a file
     * container, an asset path read through the AssetManager, or a file.
     */
    @Override
    public void startPlay(IFileContainer fileContainer) {
        animView.startPlay(fileContainer);
    }

    @Override
    public void startPlay(AssetManager am, String path) {
        animView.startPlay(am, path);
    }

    @Override
    public void startPlay(File file) {
        animView.startPlay(file);
    }

    @Override
    public void stopPlay() {
        animView.stopPlay();
    }

    @Override
    public void supportMask(boolean supportMask, boolean isRGB) {
        animView.supportMask(supportMask, isRGB);
    }

    @Override
    public void updateMaskConfig(MaskConfig maskConfig) {
        animView.updateMaskConfig(maskConfig);
    }
}
