package com.vivo.systemlighteffect.sdk;

import android.graphics.Bitmap;
import android.view.animation.PathInterpolator;

import com.baidu.HdrSupport;
import com.baidu.LightEffectLog;
import com.baidu.PanelEffectDispatcher;
import com.baidu.ScanLightAnimationStateListener;
import com.vivo.systemlighteffect.edgelight.AmbientEdgeHLEffect;
import com.vivo.systemlighteffect.edgelight.outergrow.ArcOuterGrowEffect;
import com.vivo.systemlighteffect.edgelight.outergrow.ExpandedImageFullFlowOuterGrowEffect;
import com.vivo.systemlighteffect.edgelight.outergrow.FullRandomFlowOuterGrowEffect;
import com.vivo.systemlighteffect.panellight.GlobalSurfaceMaskLightEffect;
import com.vivo.systemlighteffect.panellight.KeyboardSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.MoonButtonSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.SimpleIconSurfaceLightEffect;
import com.vivo.systemlighteffect.panellight.WavesBoundScanLightEffect;
import com.vivo.systemlighteffect.panellight.WavesNoBoundScanLightEffect;

import java.lang.ref.WeakReference;

/**
 * Chainable front for the light effects of one target. Most setters pass the value to each effect
 * that exists and return this. An effect that is absent or of another subtype ignores the call
 * without error.
 */
public class ViewEffect {
    public boolean mIsNightMode;
    public String mTargetId;
    /**
     * Held weakly, so the dispatcher may already be collected. setFPS checks both the reference
     * and what it points to.
     */
    public WeakReference<PanelEffectDispatcher> mDispatcherRef;
    /**
     * Last value passed to setFPS. It is stored even when no dispatcher or effect received it.
     */
    public int mFps;
    /**
     * The seven draw orders are written only by setEffectDrawOrder and stay 0 until set.
     */
    public int mSurfaceLightDrawOrder;
    public int mInnerGrowDrawOrder;
    public int mOuterGrowDrawOrder;
    public int mAmbientLightDrawOrder;
    public int mBorderHighLightDrawOrder;
    public int mImageAmbientLightDrawOrder;
    public int mDiffuseLightDrawOrder;
    /**
     * Only stored here. No effect receives the version from this class.
     */
    public int mBorderHLVersion;

    /**
     * 设置边缘高亮是否响应系统尺寸变化
     */
    public ViewEffect setBorderHLSystemSizeChange(boolean isEnabled) {
        LightEffectLog.log("ViewEffect", "setBorderHLSystemSizeChange isEnableSizeChange:" + isEnabled + " id:" + mTargetId);
        // Both border highlight and inner stroke get the size-change flag. The alpha and width
        // setters below reach only the inner stroke.
        ifBorderHighlightNotNUll(it -> it.setSystemSizeChangeEnabled(isEnabled));
        ifInnerStrokeNotNUll(it -> it.setSystemSizeChangeEnabled(isEnabled));

        return this;
    }

    /**
     * Set target alpha of the border highlight.
     */
    public ViewEffect setBorderHLTargetAlpha(int alpha, int alphaForStart) {
        ifInnerStrokeNotNUll(it -> it.setTargetAlpha(alpha, alphaForStart));
        return this;
    }

    /**
     * Set width of the border highlight.
     */
    public ViewEffect setBorderHLWidth(float width, int blurDuration) {
        ifInnerStrokeNotNUll(it -> it.setBorderWidth(width, blurDuration));

        return this;
    }

    /**
     * 设置描边高亮版本
     */
    public ViewEffect setBorderHlVersion(int version) {
        LightEffectLog.log("ViewEffect", "setBorderHlVersion:" + version + " id:" + mTargetId);
        this.mBorderHLVersion = version;
        return this;
    }

    /**
     * Set the direction used by circle button effects.
     */
    public ViewEffect setCircleButtonDirection(int direction) {
        ifEdgeLightEffectNotNUll(it -> {
            // One direction value is read three ways: as an orientation angle by
            // AmbientEdgeHLEffect, as a direction by the moon button surface light, and as an arc
            // mode by ArcOuterGrowEffect. Other subtypes ignore it.
            if (it instanceof AmbientEdgeHLEffect) {
                ((AmbientEdgeHLEffect) it).updateAngleForOrientation(direction);
            }
        });
        ifSurfaceLightNotNUll(it -> {
            if (it instanceof MoonButtonSurfaceLightEffect) {
                ((MoonButtonSurfaceLightEffect) it).setDirection(direction);
            }
        });
        ifOuterGrowNotNUll(it -> {
            if (it instanceof ArcOuterGrowEffect) {
                ((ArcOuterGrowEffect) it).setArcMode(direction);
            }
        });
        return this;
    }

    /**
     * Set color plate type used for all effects
     *
     * @param colorMode color type
     */
    public ViewEffect setColorMode(int colorMode) {
        LightEffectLog.log("ViewEffect", "setColorMode mode:" + colorMode + " id:" + mTargetId);
        // Border highlight, inner stroke, diffuse and image ambient effects get no color mode from
        // here.
        setInnerGlowColorMode(colorMode);
        setOuterGlowColorMode(colorMode);
        setSurfaceLightColorMode(colorMode);
        setEdgeLightColorMode(colorMode);
        return this;
    }

    /**
     * Set color plate scale used for all effects
     */
    public ViewEffect setColorPlateScale(float colorPlateScale) {
        LightEffectLog.log("ViewEffect", "setColorPlateScale colorPlateScale:" + colorPlateScale + " id:" + mTargetId);
        ifInnerGrowNotNUll(it -> it.setColorPlateScale(colorPlateScale));
        ifOuterGrowNotNUll(it -> it.setColorPlateScale(colorPlateScale));
        ifSurfaceLightNotNUll(it -> it.setColorPlateScale(colorPlateScale));
        ifEdgeLightEffectNotNUll(it -> it.setColorPlateScale(colorPlateScale));

        return this;
    }

    /**
     * 设置扩散光动画时长
     */
    public ViewEffect setDiffuseLightAnimDuration(int effectType, int duration) {
        ifDiffuseEffectNotNull(it -> it.setAnimDuration(effectType, duration));
        return this;
    }

    public ViewEffect setDiffuseLightG2Style(int effectType, boolean isG2) {
        ifDiffuseEffectNotNull(it -> it.setG2Style(effectType, isG2));
        return this;
    }

    /**
     * 设置边缘高亮颜色模式
     *
     * @param colorMode 颜色模式
     */
    public ViewEffect setEdgeLightColorMode(int colorMode) {
        ifEdgeLightEffectNotNUll(it -> it.setColorMode(colorMode));
        return this;
    }

    /**
     * Set the drawing order of the given light effect type.
     *
     * @param effectType effect indicator
     * @param drawOrder  drawing order of the effect
     */
    public ViewEffect setEffectDrawOrder(int effectType, int drawOrder) {
        LightEffectLog.log("ViewEffect", "setEffectDrawOrder effectType:" + effectType + " drawOrder:" + drawOrder + " id:" + mTargetId);
        // The callback ignores its argument. The order is saved only when ifViewNotNUll runs the
        // callback.
        ifViewNotNUll(it -> {
            // Type codes are 0 surface, 1 outer glow, 2 inner glow, 3 border highlight, 4 ambient,
            // 5 image ambient and 6 diffuse. Any other code is logged but not stored.
            switch (effectType) {
                case 0:
                    mSurfaceLightDrawOrder = drawOrder;
                    break;
                case 1:
                    mOuterGrowDrawOrder = drawOrder;
                    break;
                case 2:
                    mInnerGrowDrawOrder = drawOrder;
                    break;
                case 3:
                    mBorderHighLightDrawOrder = drawOrder;
                    break;
                case 4:
                    mAmbientLightDrawOrder = drawOrder;
                    break;
                case 5:
                    mImageAmbientLightDrawOrder = drawOrder;
                    break;
                case 6:
                    mDiffuseLightDrawOrder = drawOrder;
                    break;
                default:
                    break;
            }
        });

        return this;
    }

    /**
     * Set the enviroment of the effects.
     */
    public ViewEffect setEffectEnv(boolean isNightMode, boolean enableHdr, int requestScene) {
        // Queried on every call. HDR reaches the effects only when both the caller and the
        // hardware allow it. For example, enableHdr true on hardware without support sends false.
        boolean isSuport = HdrSupport.isHardwareSupportHdr();
        // Night mode is stored even when no effect exists to receive it.
        mIsNightMode = isNightMode;
        LightEffectLog.log("ViewEffect", "setEffectEnv isNightMode:" + isNightMode
                + " enableHdr:" + enableHdr
                + " isHardwareSupportHdr:" + isSuport
                + " requestScene:" + requestScene
                + " id:" + mTargetId);
        // Edge light, diffuse and image ambient effects receive no environment here.
        ifOuterGrowNotNUll(it -> it.setEffectEnv(isNightMode, enableHdr && isSuport, requestScene));
        ifSurfaceLightNotNUll(it -> it.setEffectEnv(isNightMode, enableHdr && isSuport, requestScene));
        ifInnerGrowNotNUll(it -> it.setEffectEnv(isNightMode, enableHdr && isSuport, requestScene));
        ifBorderHighlightNotNUll(it -> it.setEffectEnv(isNightMode, enableHdr && isSuport, requestScene));
        ifInnerStrokeNotNUll(it -> it.setEffectEnv(isNightMode, enableHdr && isSuport, requestScene));

        return this;
    }

    /**
     * Set global level of the effects.
     */
    public ViewEffect setEffectLevel(int level) {
        LightEffectLog.log("ViewEffect", "setEffectLevel level:" + level + " id:" + mTargetId);
        // Only inner glow, outer glow and surface light take the level.
        ifInnerGrowNotNUll(it -> it.setEffectLevel(level));
        ifOuterGrowNotNUll(it -> it.setEffectLevel(level));
        ifSurfaceLightNotNUll(it -> it.setEffectLevel(level));

        return this;
    }

    /**
     * Set alpha of the surface light effect
     */
    public ViewEffect setEffectsAlpha(float alpha) {
        // Despite the plural name, only the surface light alpha changes.
        setSurfaceLightAlpha(alpha);

        return this;
    }


    /**
     * 设置是否开启内描边传感器高亮
     */
    public ViewEffect setEnableRotateEdgeBySensor(boolean isEnable) {
        // Needs both a view and an inner stroke. The view itself is passed on to the effect.
        ifViewNotNUll(it -> {
            ifInnerStrokeNotNUll(effect -> {
                effect.setRotateEdgeBySensor(it, isEnable, false);
            });
        });

        return this;
    }


    /**
     * Set size config of the expanded image outer glow effect.
     */
    public ViewEffect setExpandedImageConfig(int bottomPaddingPx, int effectWidthPx) {
        ifOuterGrowNotNUll(effect -> {
            if (effect instanceof ExpandedImageFullFlowOuterGrowEffect) {
                ((ExpandedImageFullFlowOuterGrowEffect) effect).setSize(bottomPaddingPx, effectWidthPx);
            }
        });
        return this;
    }

    /**
     * 设置帧率
     */
    public ViewEffect setFPS(int fps) {
        LightEffectLog.log("ViewEffect", "setFPS fps:" + fps + " id:" + mTargetId);
        // The frame rate reaches the dispatcher only while it is still referenced. The field and
        // the effects are updated either way.
        if (mDispatcherRef != null) {
            PanelEffectDispatcher dispatcher = mDispatcherRef.get();
            if (dispatcher != null) {
                dispatcher.setFrameRate(fps);
            }
        }
        mFps = fps;
        ifSurfaceLightNotNUll(it -> it.setFps(fps));
        ifInnerGrowNotNUll(it -> it.setFps(fps));
        ifBorderHighlightNotNUll(it -> it.setFps(fps));
        ifOuterGrowNotNUll(it -> it.setFps(fps));
        ifDiffuseEffectNotNull(it -> {
            it.setFps(fps);
        });
        ifEdgeLightEffectNotNUll(it -> {
            it.setFps(fps);
        });
        return this;
    }

    /**
     * Set fixed phone mode of the surface light effect.
     */
    public ViewEffect setFixedPhoneMode(boolean fixed, int offsetX, int offsetY) {
        ifSurfaceLightNotNUll(it -> it.setColorOffset(fixed, offsetX, offsetY));
        return this;
    }

    /**
     * 设置是否是G2光效风格
     */
    public ViewEffect setG2Style(boolean isG2) {
        // Diffuse light is left out here. It takes a per-type G2 flag through
        // setDiffuseLightG2Style.
        setSurfaceLightG2Style(isG2);
        setInnerGlowG2Style(isG2);
        setOuterGlowG2Style(isG2);
        setBorderHLG2Style(isG2);

        return this;
    }

    /**
     * 设置全局背景面光效展开收起
     */
    public ViewEffect setGlobalBackgroundSurfaceLightExpand(boolean expanded) {
        ifSurfaceLightNotNUll(it -> {
            if (it instanceof GlobalSurfaceMaskLightEffect) {
                ((GlobalSurfaceMaskLightEffect) it).setBoardExpand(expanded);
            }
        });
        return this;
    }

    /**
     * 设置边缘高亮是否允许硬件加速
     */
    public ViewEffect setHardwareAccelerated(boolean enabled) {
        // Each effect gets the flag only when a view is present.
        ifViewNotNUll(it -> {
            ifBorderHighlightNotNUll(effect -> {
                effect.setHardwareAccelerated(enabled);
            });
        });

        ifViewNotNUll(it -> {
            ifInnerStrokeNotNUll(effect -> {
                effect.setHardwareAccelerated(enabled);
            });
        });

        return this;
    }

    /**
     * Set hide animation factor for highlight
     */
    public void setHighLightHideAnimationPara(PathInterpolator interpolator, int delayMs) {
        // Returns void, so unlike most setters it cannot be chained.
        ifInnerStrokeNotNUll(it -> it.setHideAnimationPara(interpolator, delayMs));
    }

    /**
     * Set show animation factor for highlight
     */
    public void setHighLightShowAnimationPara(PathInterpolator interpolator, int delayMs) {
        ifInnerStrokeNotNUll(it -> it.setShowAnimationPara(interpolator, delayMs));
    }

    /**
     * Set icon used for icon effects
     */
    public ViewEffect setIconEffectsBitmap(Bitmap bitmap) {
        ifSurfaceLightNotNUll(it -> {
            if (it instanceof SimpleIconSurfaceLightEffect) {
                ((SimpleIconSurfaceLightEffect) it).setIconBitmap(bitmap);
            }
        });
        return this;
    }

    /**
     * 设置图片环境光动画时长
     */
    public void setImageAmbientAnimationDuration(int duration) {
        // Returns void, so it cannot be chained.
        ifImageAmbientLightEffectNotNUll(it -> it.setAnimationDuration(duration));
    }

    /**
     * 设置图片环境光的图片参数
     */
    public ViewEffect setImageAmbientLightImageParam(float normalWidth, float adaptHeight, int minRGBLimit) {
        ifImageAmbientLightEffectNotNUll(it -> it.setImageParam(normalWidth, adaptHeight, minRGBLimit));
        return this;
    }

    /**
     * Set color plate type used for inner glow effect
     *
     * @param colorMode color type
     */
    public ViewEffect setInnerGlowColorMode(int colorMode) {
        ifInnerGrowNotNUll(it -> it.setColorMode(colorMode));
        return this;
    }

    /**
     * 设置内发光是否为G2样式
     */
    public ViewEffect setInnerGlowG2Style(boolean isG2) {
        ifInnerGrowNotNUll(it -> it.setG2Style(isG2));
        return this;
    }

    /**
     * Set padding for inner glow effect.
     */
    public ViewEffect setInnerGlowPadding(int top, int bottom, int left, int right) {
        ifInnerGrowNotNUll(innerGrowEffect -> innerGrowEffect.setPadding(top, bottom, left, right));

        return this;
    }

    /**
     * Set radius of inner glow effect
     */
    public ViewEffect setInnerGlowRadius(float radius) {
        ifInnerGrowNotNUll(it -> it.setRadius(radius));
        return this;
    }

    /**
     * 设置输入框语音振幅
     */
    public ViewEffect setInputBoxVoiceAmplitude(float amplitude) {
        ifOuterGrowNotNUll(it -> {
            if (it instanceof FullRandomFlowOuterGrowEffect) {
                ((FullRandomFlowOuterGrowEffect) it).setInputBoxVoiceAmplitude(amplitude);
            }
        });
        return this;
    }

    public ViewEffect setKeyBoardSurfaceFixedHeight(float surfaceHeight) {
        ifSurfaceLightNotNUll(it -> {
            if (it instanceof KeyboardSurfaceLightEffect) {
                ((KeyboardSurfaceLightEffect) it).setKeyBoardSurfaceFixedHeight(surfaceHeight);
            }
        });
        return this;
    }

    /**
     * 设置键盘是否展开
     */
    public ViewEffect setKeyboardExpand(boolean expand) {
        ifSurfaceLightNotNUll(it -> {
            if (it instanceof KeyboardSurfaceLightEffect) {
                ((KeyboardSurfaceLightEffect) it).setKeyboardExpand(expand);
            }
        });
        return this;
    }

    /**
     * 设置键盘渐变灯带空白区域宽度
     */
    public ViewEffect setKeyboardGradientBlankHeight(float blankHeight) {
        ifSurfaceLightNotNUll(it -> {
            if (it instanceof KeyboardSurfaceLightEffect) {
                ((KeyboardSurfaceLightEffect) it).setGradientBlankWidth(blankHeight);
            }
        });
        return this;
    }

    /**
     * 设置渐变光带的方向
     */
    public ViewEffect setKeyboardGradientDir(float[] gradientDir) {
        ifSurfaceLightNotNUll(it -> {
            if (it instanceof KeyboardSurfaceLightEffect) {
                ((KeyboardSurfaceLightEffect) it).setGradientDir(gradientDir);
            }
        });
        return this;
    }

    public ViewEffect setKeyboardScanLightAnimationStateListener(ScanLightAnimationStateListener stateListener) {
        ifSurfaceLightNotNUll(it -> {
            // Only the two waves scan light effects accept the listener. For any other surface
            // light it is dropped.
            if (it instanceof WavesNoBoundScanLightEffect) {
                ((WavesNoBoundScanLightEffect) it).setAnimationStateListener(stateListener);
            } else if (it instanceof WavesBoundScanLightEffect) {
                ((WavesBoundScanLightEffect) it).setAnimationStateListener(stateListener);
            }
        });
        return this;
    }

    public ViewEffect setKeyboardVoiceAmplitude(float amplitude) {
        ifSurfaceLightNotNUll(it -> {
            if (it instanceof KeyboardSurfaceLightEffect) {
                ((KeyboardSurfaceLightEffect) it).setKeyboardVoiceAmplitude(amplitude);
            }
        });
        return this;
    }

    /**
     * 设置音乐韵律卡片模糊半径
     */
    public ViewEffect setMusicRhythmBlurRadius(int blurRadius, int lastBlurRadius) {
        ifMusicRhythmEffectNotNUll(it -> it.setBlurRadius(blurRadius, lastBlurRadius));
        return this;
    }

    /**
     * 设置音乐韵律颜色
     */
    public ViewEffect setMusicRhythmEffectColor(int value0, int value1, int value2) {
        ifMusicRhythmEffectNotNUll(it -> it.setEffectColor(value0, value1, value2));
        return this;
    }

}
