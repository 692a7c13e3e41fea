/*
 * Binds light effects to GL render views through a lazily created singleton. Each add method
 * builds an effect from the view's context and installs it as the view's renderer. The effect's
 * render listener then calls renderOnce, so the view redraws when the effect asks for it. Only the
 * GLRenderView global effect also registers a SurfaceHolder callback that shrinks the drawing
 * surface. That callback is remembered per view, so a later add or removeGlobalEffect can
 * unregister it, and null views are ignored.
 */
package com.vivo.systemlighteffect.sdk;

import android.graphics.PixelFormat;
import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import com.baidu.ScreenUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.DeviceFeatureInfo;
import com.baidu.Logger17;
import com.vivo.fastrenderengine.glrender.GLRenderView;
import com.vivo.fastrenderengine.glrender.GLTextureRenderView;
import com.vivo.systemlighteffect.globallight.GlobalLightEffect;
import com.vivo.systemlighteffect.globallight.GlobalLightForInnerEffect;
import com.vivo.systemlighteffect.recognition.RecognitionEffect;

public class GlobalEffectManager {
    public static final String TAG = "GlobalEffectManager";
    /**
     * Longest view side, in pixels, above which the surface is scaled down before any device
     * factor is applied.
     */
    public static final int SCALE_THRESHOLD = 1600;
    public static final float SURFACE_SCALE_LOW = 0.5f;
    public static final float SURFACE_SCALE_LITE = 0.8f;
    public static final float SURFACE_SCALE_LITE_PAD = 0.625f;
    public static volatile GlobalEffectManager sInstance;
    /**
     * Weak keys let a discarded view drop out of the map, and the callback is held only weakly
     * here. The synchronized wrapper makes each single put or remove atomic.
     */
    private final Map<GLRenderView, WeakReference<SurfaceHolder.Callback>> mSurfaceCallbacks =
            Collections.synchronizedMap(new WeakHashMap<>());

    private void removeSurfaceCallback(GLRenderView glRenderView) {
        // Removing a view that is not in the map does nothing. A callback already cleared by the
        // garbage collector cannot be unregistered from the holder.
        WeakReference<SurfaceHolder.Callback> ref = mSurfaceCallbacks.remove(glRenderView);
        SurfaceHolder.Callback callback = ref != null ? ref.get() : null;
        if (callback != null) {
            glRenderView.getHolder().removeCallback(callback);
        }
    }

    public static GlobalEffectManager getInstance() {
        AppMethodBeat.i(42915);
        if (sInstance == null) {
            synchronized (GlobalEffectManager.class) {
                if (sInstance == null) {
                    sInstance = new GlobalEffectManager();
                }
            }
        }

        GlobalEffectManager instance = sInstance;
        AppMethodBeat.o(42915);
        return instance;
    }

    /**
     * 添加全局流光特效，与renderView绑定
     *
     * @param glRenderView 渲染视图
     * @return GlobalLightEffect，glRenderView 为 null 时返回 null
     */
    public GlobalLightEffect addGlobalEffect(GLRenderView glRenderView) {
        AppMethodBeat.i(42932);
        GlobalLightEffect globalLightEffect = null;
        if (glRenderView != null) {
            globalLightEffect = new GlobalLightEffect(glRenderView.getContext());
            glRenderView.setRender(globalLightEffect);
            // A transparent background plus a TRANSLUCENT surface format let the effect show over
            // whatever lies beneath the view.
            glRenderView.setBackgroundColor(0);
            glRenderView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
            glRenderView.setFocusable(false);
            globalLightEffect.setRenderView(glRenderView);
            // Each frame the effect finishes triggers one more renderOnce on the view.
            globalLightEffect.setOnRenderListener(renderedEffect -> {
                AppMethodBeat.i(43010);
                glRenderView.renderOnce();
                AppMethodBeat.o(43010);
            });
            
            GlobalLightEffect finalGlobalLightEffect = globalLightEffect;
            // Drops any callback left from an earlier add on the same view, so surface callbacks
            // do not pile up.
            removeSurfaceCallback(glRenderView);
            SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    AppMethodBeat.i(57394);
                    Logger17.debug("GlobalLightEffect", "surfaceCreated " +
                            "width: " + glRenderView.getWidth() + ", height: " + glRenderView.getHeight());
                    // 全局流光性能优化：缩放表面
                    float scale = Math.min(1f, (float) SCALE_THRESHOLD / (float) Math.max(glRenderView.getWidth(), glRenderView.getHeight()));
                    if (DeviceFeatureInfo.getInstance().isSystemEffectType1()) {
                        scale *= ScreenUtils.isPad() ? SURFACE_SCALE_LITE_PAD : SURFACE_SCALE_LITE;
                    } else if (DeviceFeatureInfo.getInstance().isSystemEffectType2()) {
                        scale *= SURFACE_SCALE_LOW;
                    }
                    Logger17.debug(TAG, "surfaceCreated scale = " + scale);
                    // The surface size is fixed only when the factor is below 1, and
                    // setSurfaceScaled tells the effect which case applies.
                    if (scale < 1f) {
                        finalGlobalLightEffect.setSurfaceScaled(true);
                        int fixWidth = (int) (glRenderView.getWidth() * scale);
                        int fixHeight = (int) (glRenderView.getHeight() * scale);
                        holder.setFixedSize(fixWidth, fixHeight);
                        Logger17.debug(TAG, "surfaceCreated setFixedSize fixWidth: " + fixWidth
                                + " fixHeight: " + fixHeight
                                + " scale: " + scale);
                    } else {
                        finalGlobalLightEffect.setSurfaceScaled(false);
                    }
                    AppMethodBeat.o(57394);
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                }
            };
            glRenderView.getHolder().addCallback(surfaceCallback);
            // Recorded so that removeSurfaceCallback can find and unregister this callback later.
            mSurfaceCallbacks.put(glRenderView, new WeakReference<>(surfaceCallback));
        }

        AppMethodBeat.o(42932);
        return globalLightEffect;
    }

    /**
     * 添加内部全局流光特效，与renderView绑定
     *
     * @param glRenderView 渲染视图
     * @return GlobalLightForInnerEffect，glRenderView 为 null 时返回 null
     */
    public GlobalLightForInnerEffect addInnerGlobalEffect(GLRenderView glRenderView) {
        AppMethodBeat.i(42949);
        GlobalLightForInnerEffect globalLightForInnerEffect
                = null;
        if (glRenderView != null) {
            globalLightForInnerEffect = new GlobalLightForInnerEffect(glRenderView.getContext());
            // Same setup as the global effect but without setRenderView or surface scaling, so
            // nothing is recorded in the callback map.
            glRenderView.setRender(globalLightForInnerEffect);
            glRenderView.setBackgroundColor(0);
            glRenderView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
            glRenderView.setFocusable(false);
            globalLightForInnerEffect.setOnRenderListener(renderedEffect -> {
                AppMethodBeat.i(43003);
                glRenderView.renderOnce();
                AppMethodBeat.o(43003);
            });
        }

        AppMethodBeat.o(42949);
        return globalLightForInnerEffect;
    }

    /**
     * 添加语音唤醒内部流光特效，与renderView绑定
     *
     * @param glRenderView 渲染视图
     * @return RecognitionEffect，glRenderView 为 null 时返回 null
     */
    public RecognitionEffect addRecognitionEffect(GLRenderView glRenderView) {
        AppMethodBeat.i(42981);
        RecognitionEffect effect = null;
        if (glRenderView != null) {
            effect = new RecognitionEffect(glRenderView.getContext());
            // Leaves the background and the surface format unchanged, unlike the global effects.
            glRenderView.setRender(effect);
            glRenderView.setFocusable(false);
            effect.setOnRenderListener(renderedEffect -> {
                AppMethodBeat.i(42992);
                glRenderView.renderOnce();
                AppMethodBeat.o(42992);
            });
        }

        AppMethodBeat.o(42981);
        return effect;
    }

    /**
     * The renderer and the surface callback are detached. A null view is ignored.
     */
    public void removeGlobalEffect(GLRenderView glRenderView) {
        AppMethodBeat.i(42970);
        if (glRenderView != null) {
            removeSurfaceCallback(glRenderView);
            glRenderView.setRender(null);
        }

        AppMethodBeat.o(42970);
    }

    public void removeRecognitionEffect(GLRenderView glRenderView) {
        AppMethodBeat.i(42986);
        if (glRenderView != null) {
            // Only the renderer is cleared, because addRecognitionEffect registers no surface
            // callback.
            glRenderView.setRender(null);
        }

        AppMethodBeat.o(42986);
    }

    /**
     * 添加内部全局流光特效，与renderView绑定
     *
     * @param glRenderView 纹理渲染视图
     * @return GlobalLightForInnerEffect，glRenderView 为 null 时返回 null
     */
    public GlobalLightForInnerEffect addInnerGlobalEffect(GLTextureRenderView glRenderView) {
        AppMethodBeat.i(42965);
        GlobalLightForInnerEffect globalLightForInnerEffect = null;
        if (glRenderView != null) {
            globalLightForInnerEffect = new GlobalLightForInnerEffect(glRenderView.getContext());
            // Only the renderer, focus and render listener are set here: no background, surface
            // format or surface callback.
            glRenderView.setRender(globalLightForInnerEffect);
            glRenderView.setFocusable(false);
            globalLightForInnerEffect.setOnRenderListener(renderedEffect -> {
                AppMethodBeat.i(42999);
                glRenderView.renderOnce();
                AppMethodBeat.o(42999);
            });
        }
        AppMethodBeat.o(42965);
        return globalLightForInnerEffect;
    }
}
