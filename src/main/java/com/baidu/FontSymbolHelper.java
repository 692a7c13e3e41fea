/*
 * Builds platform font-symbol icons through reflection and applies them to views. A
 * FontSymbolBuilder collects the symbol's name or code, size, weight, colours, animation settings
 * and fallbacks. createDrawable checks that the symbol engine is enabled and new enough,
 * constructs a FontSymbolDrawable, and then applySymbolParams pushes each builder value that is
 * set through a matching apply method. Each apply method picks the drawable or span variant by
 * class name, looks up its target method once, caches it in a static field and turns any
 * reflection failure into a false result or silence. When the engine is off or the symbol is
 * invalid, the builder's default drawable or resource is used; a lazily created singleton holds
 * the engine flag and font version read at construction.
 */
package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.torviria.vbaseres.token.ColorType;
import com.torviria.vbaseres.token.SymbolType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class FontSymbolHelper<T extends View> {

    private static final String TAG = "FontSymbolHelper";

    /**
     * Read once by the constructor from isEngineEnabled; createDrawable and isSupported both gate
     * on it, so a later change in engine state is not seen by an existing instance.
     */
    public boolean engineEnabled;
    /**
     * Engine font version captured at construction, or 1 when the lookup fails; createDrawable
     * needs a value above 1 and isSupported needs at least 0x1_0006.
     */
    public int fontVersion;
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * helper to other threads.
     */
    public static volatile FontSymbolHelper instance;

    /**
     * Reference size read from a system property, 550 when the property is absent; scaleFontSize
     * divides the current font size property by it to get its scale.
     */
    public static final int defaultSize = SystemPropertiesHelper.getInt("persist.vivo.defaultsize", 550);
    /**
     * Factor last computed by scaleFontSize; it is rewritten on every call that takes a scaling
     * branch and is shared by all instances.
     */
    public static float scale = 0f;

    /**
     * Loaded lazily by getDrawableClass and getSpanClass; it stays null while the class cannot be
     * found, so the lookup is retried on each later call.
     */
    public static Class<?> fontSymbolDrawableClass;
    public static Class<?> fontSymbolSpanClass;

    /**
     * Cached constructors of the drawable class taking a symbol name or a symbol code; each is
     * filled by the first createDrawable call that needs it.
     */
    public static Constructor<?> stringConstructor;
    public static Constructor<?> intConstructor;

    /**
     * Reflected setters cached in static fields, one pair per setter: the drawable variant is
     * filled the first time a FontSymbolDrawable is passed and the span variant the first time a
     * FontSymbolSpan is passed, and both are reused by all instances afterwards.
     */
    public static Method drawableFixedDrawableSizeMethod;
    public static Method spanFixedDrawableSizeMethod;
    public static Method drawableWeightMethod;
    public static Method spanWeightMethod;
    public static Method drawableColorMethod;
    public static Method spanColorMethod;
    public static Method drawableColorStateListsMethod;
    public static Method spanColorStateListsMethod;
    public static Method drawableFrameMethod;
    public static Method spanFrameMethod;
    public static Method drawableFixedWghtMethod;
    public static Method spanFixedWghtMethod;
    public static Method drawableAnimStyleMethod;
    public static Method spanAnimStyleMethod;
    public static Method drawableAnimRangeMethod;
    public static Method spanAnimRangeMethod;
    public static Method drawableAnimDirectionMethod;
    public static Method spanAnimDirectionMethod;
    public static Method drawableAnimNameMethod;
    public static Method spanAnimNameMethod;
    public static Method drawableRenderTypeMethod;
    public static Method spanRenderTypeMethod;

    public static Method drawableSymbolSizeMethod;
    public static Method spanSymbolSizeMethod;
    public static Method drawableSymbolParamsByTokenMethod;
    public static Method spanSymbolParamsByTokenMethod;
    public static Method drawableAnimTypeMethod;
    public static Method spanAnimTypeMethod;
    public static Method drawableAnimReversingMethod;
    public static Method spanAnimReversingMethod;
    public static Method drawableAutoRefreshMethod;
    public static Method spanAutoRefreshMethod;
    public static Method drawableSymbolColorFollowMethod;
    public static Method spanSymbolColorFollowMethod;
    public static Method drawableInactiveLayersStyleMethod;
    public static Method spanInactiveLayersStyleMethod;
    public static Method drawableAnimReplaceDirectionMethod;
    public static Method spanAnimReplaceDirectionMethod;
    public static Method drawableAnimReplaceWithResIdMethod;
    public static Method spanAnimReplaceWithResIdMethod;
    public static Method drawableAnimReplaceWithNameMethod;
    public static Method spanAnimReplaceWithNameMethod;
    public static Method drawableAnimProgressMethod;
    public static Method spanAnimProgressMethod;
    public static Method drawableFastDrawMethod;
    public static Method spanFastDrawMethod;
    public static Method drawableAutoMirrorMethod;
    public static Method spanAutoMirrorMethod;
    public static Method drawableIsValidMethod;
    public static Method spanIsValidMethod;
    /**
     * Only a span variant exists because applyLeftRightPadding acts on spans alone.
     */
    public static Method spanLeftRightPaddingMethod;
    public static Method drawableRegisterCallbackMethod;
    public static Method spanRegisterCallbackMethod;
    public static Method drawableAnimEndColorMethod;
    public static Method spanAnimEndColorMethod;
    public static Method drawableAnimEndColorByNameMethod;
    public static Method spanAnimEndColorByNameMethod;
    /**
     * Span-only; drawables are refreshed directly through Drawable.invalidateSelf in
     * invalidateSymbol.
     */
    public static Method spanInvalidateMethod;
    /**
     * Static methods on the span class, invoked with a null receiver by isEngineEnabled and
     * getFontVersion.
     */
    public static Method engineEnabledMethod;
    public static Method fontVersionMethod;

    /**
     * Mutable parameter holder read by applySymbolParams. Numeric settings start at -1
     * (animProgress at -1.0f) and are skipped while they keep that value, and boolean flags are
     * pushed only when they differ from their defaults, so the engine keeps its own defaults for
     * anything not set. Setters return this for chaining; fields without a setter, such as frame
     * or animName, are public and assigned directly.
     */
    public static final class FontSymbolBuilder extends ParamsBase {

        /**
         * 对应symbolcode
         */
        public int symbolCode;
        /**
         * 对应symbolname
         */
        public String symbolName;
        /**
         * 渲染类型
         */
        public int renderType;
        /**
         * 对应symbolParams
         */
        public String symbolParamsToken;
        /**
         * 是否固定drawable尺寸
         */
        public boolean fixedDrawableSize;
        /**
         * 动画播放完后是否回退
         */
        public boolean animationReversing;
        /**
         * 使用svg图标中的另一个动画图标替换
         */
        public int animReplaceWithResId;
        /**
         * 使用svg图标中的另一个动画图标替换
         */
        public String animReplaceWithName;
        /**
         * 对应DefaultResId
         */
        public int defaultResId;
        /**
         * 图标无效或引擎不可用时使用的默认Drawable
         */
        public Drawable defaultDrawable;
        /**
         * 图标设计类型，决定默认字重和尺寸
         */
        public SymbolType symbolType;
        /**
         * 默认颜色资源来源
         */
        public ColorType colorType;
        /**
         * 图层颜色，key为图层索引(0-2)
         */
        public final Map<Integer, Integer> colorMap;
        /**
         * Per-layer ColorStateList values; applySymbolParams uses them only when no params token
         * is set and colorMap is empty, and only for keys 0 to 2.
         */
        public final Map<Integer, ColorStateList> colorStateListMap;
        /**
         * 默认显示帧
         */
        public int frame;
        /**
         * 字重
         */
        public int weight;
        /**
         * 图标显示大小
         */
        public int symbolSize;
        /**
         * 与symbolSize一起换算出最终尺寸
         */
        public int sizeScale;
        /**
         * 动画进度
         */
        public float animProgress;
        /**
         * 图标颜色是否跟随系统颜色模式
         */
        public boolean symbolColorFollow;
        /**
         * 动画类型
         */
        public int animationType;
        /**
         * 动画播放方向
         */
        public int animationDirection;
        /**
         * 动画样式
         */
        public int animationStyle;
        /**
         * 非活动图层样式
         */
        public int inactiveLayersStyle;
        /**
         * 动画替换方向
         */
        public int animationReplaceDirection;
        /**
         * 动画范围
         */
        public int animationRange;

        /**
         * 左右填充
         */
        public int paddingLeft;
        /**
         * Paired with paddingLeft; applySymbolParams pushes both when either is above zero, and
         * only spans receive them.
         */
        public int paddingRight;
        /**
         * 动画名称
         */
        public String animName;
        /**
         * 是否固定字重
         */
        public boolean fixedWeight;
        /**
         * 是否自动镜像
         */
        public boolean autoMirror;
        /**
         * 动画回调，引擎支持时注册
         */
        public Animatable2.AnimationCallback animationCallback;

        /**
         * 动画结束颜色映射
         */
        public final Map<Integer, Integer> animEndColorMap = Collections.synchronizedMap(new WeakHashMap<Integer, Integer>());

        /**
         * 动画结束颜色名称映射
         */
        public final Map<Integer, String> animEndColorByNameMap = Collections.synchronizedMap(new WeakHashMap<Integer, String>());

        public FontSymbolBuilder() {
            super(new ParamsConfig());
            // Synchronized wrappers around WeakHashMap, keyed by layer index; the two animation
            // end maps are built the same way in their field initializers.
            colorMap = Collections.synchronizedMap(new WeakHashMap<Integer, Integer>());
            colorStateListMap = Collections.synchronizedMap(new WeakHashMap<Integer, ColorStateList>());
            // -1 marks each numeric setting as unset, so 0 is still a real value that gets
            // applied, for example frame 0.
            frame = -1;
            weight = -1;
            symbolSize = -1;
            sizeScale = -1;
            animProgress = -1.0f;
            // True by default, so applySymbolColorFollowSystem is called only when a caller
            // switches it off.
            symbolColorFollow = true;
            animationType = -1;
            animationDirection = -1;
            animationStyle = -1;
            inactiveLayersStyle = -1;
            animationReplaceDirection = -1;
            animationRange = -1;
        }

        public static Map getColorMap(FontSymbolBuilder builder) {
            // Returns the builder's own map, not a copy, so writes through the result change what
            // applySymbolParams will apply.
            return builder.colorMap;
        }

        public static Map getColorStateListMap(FontSymbolBuilder builder) {
            return builder.colorStateListMap;
        }

        public static Map getAnimEndColorMap(FontSymbolBuilder builder) {
            // Same live-map access as getColorMap, here for the per-layer colours used at the end
            // of an animation.
            return builder.animEndColorMap;
        }

        public static Map getAnimEndColorByNameMap(FontSymbolBuilder builder) {
            return builder.animEndColorByNameMap;
        }

        /**
         * 字重
         */
        /** The render type flags of the symbol (also kept in the builder's config). */
        @Override
        public FontSymbolBuilder setRenderType(int renderType) {
            super.setRenderType(renderType);
            // applySymbolParams reads this field, not the config; 0 leaves the engine's render
            // type untouched, and the value is skipped altogether when a params token is set.
            this.renderType = renderType;
            return this;
        }

        public FontSymbolBuilder setWeight(int weight) {
            // -1 skips weight entirely; a non-null symbolType replaces this value when the builder
            // is applied.
            this.weight = weight;
            return this;
        }

        public FontSymbolBuilder setSymbolType(SymbolType fontSymbolDesignType) {
            // When non-null, applySymbolParams overwrites both weight and symbolSize from this
            // type, so any setWeight or setSymbolSize value is discarded at apply time.
            this.symbolType = fontSymbolDesignType;
            return this;
        }

        /**
         * 与symbolSize一起换算出最终尺寸
         */
        public FontSymbolBuilder setSizeScale(int sizeScale) {
            // Only read when symbolSize is also set; the two are passed to
            // FontSizeLimitUtils.getRestoredTextSize and the result is truncated to int before it
            // reaches the symbol.
            this.sizeScale = sizeScale;
            return this;
        }

        public FontSymbolBuilder setSymbolCode(int symbolCode) {
            // Used only when symbolName is empty; createDrawable then builds the drawable from
            // this code, which is 0 if never set.
            this.symbolCode = symbolCode;
            return this;
        }

        public FontSymbolBuilder setSymbolSize(int symbolSize) {
            // Sent unchanged unless sizeScale is set; -1 means no size call is made.
            this.symbolSize = symbolSize;
            return this;
        }


        /**
         * 获取颜色方式
         */
        public FontSymbolBuilder setColorType(ColorType colorType) {
            // Resolved in applySymbolParams to a colour resource that is written into layer 0 of
            // colorMap, replacing any putColor(0, ...) value; it is skipped when colorType.g()
            // returns 0.
            this.colorType = colorType;
            return this;
        }

        public FontSymbolBuilder setFixedDrawableSize(boolean fixedDrawableSize) {
            // Only true is forwarded to the symbol; false keeps the engine default.
            this.fixedDrawableSize = fixedDrawableSize;
            return this;
        }

        /**
         * 图层颜色设置
         */
        public FontSymbolBuilder putColor(int index, int color) {
            // A later put on the same index replaces the earlier colour; indexes outside 0 to 2
            // are kept in the map but ignored when applied.
            this.colorMap.put(index, color);
            return this;
        }

        public FontSymbolBuilder setSymbolParamsToken(String symbolParamsToken) {
            // A non-empty token is applied instead of renderType, colorMap and colorStateListMap,
            // none of which reach the symbol then.
            this.symbolParamsToken = symbolParamsToken;
            return this;
        }

        /**
         * 是否自动镜像
         */
        public FontSymbolBuilder setAutoMirror(boolean autoMirror) {
            // Only true is forwarded; false leaves the engine default.
            this.autoMirror = autoMirror;
            return this;
        }

        /**
         * 图标无效或引擎不可用时使用的默认资源
         */
        public FontSymbolBuilder setDefaultResId(int defaultResId) {
            // The engine-off path in createDrawable loads this only when it is above 0, while the
            // invalid-symbol path and applyFallback use it whenever it is not 0.
            this.defaultResId = defaultResId;
            return this;
        }

        /**
         * 图标无效或引擎不可用时使用的默认Drawable
         */
        public FontSymbolBuilder setDefaultDrawable(Drawable defaultDrawable) {
            // Takes precedence over defaultResId in createDrawable and, for ImageView targets, in
            // applyFallback.
            this.defaultDrawable = defaultDrawable;
            return this;
        }
    }


    public FontSymbolHelper() {
        // Both values are read once here; the static Method lookups behind them stay cached for
        // any later instance.
        engineEnabled = isEngineEnabled();
        fontVersion = getFontVersion();
        TorviRiaLog.logInfo(TAG, "isSymbolEngineEnabled=" + engineEnabled + ",fontVersion=" + fontVersion);
    }

    public static FontSymbolHelper getInstance() {
        // The unsynchronized read keeps the usual path lock-free, and the second check inside the
        // lock stops two racing threads from both constructing a helper.
        if (instance == null) {
            synchronized (FontSymbolHelper.class) {
                if (instance == null) {
                    instance = new FontSymbolHelper();
                }
            }
        }
        return instance;
    }

    public static Class<?> getDrawableClass() {
        if (fontSymbolDrawableClass == null) {

            try {
                // A missing class is swallowed and the field stays null; callers that use the
                // result then hit a NullPointerException that their own catch blocks turn into a
                // failure result.
                fontSymbolDrawableClass = Class.forName("android.graphics.text.fontsymbol.FontSymbolDrawable");
            } catch (Exception e) {
                // ignore
            }
        }
        return fontSymbolDrawableClass;
    }

    public static Class<?> getSpanClass() {
        if (fontSymbolSpanClass == null) {

            try {
                fontSymbolSpanClass = Class.forName("android.graphics.text.fontsymbol.FontSymbolSpan");
            } catch (Exception e) {
                // ignore
            }
        }
        return fontSymbolSpanClass;
    }

    /**
     * 创建图标并设置到view上，无效时使用默认图标
     */
    public Object setDrawableToView(View view, FontSymbolBuilder builder, boolean fastDraw, boolean autoRefresh) {
        // Returns null without touching the view when either argument is null.
        if (view == null || builder == null) {
            return null;
        }
        // The result may be a configured symbol, one of the builder's default drawables, the
        // loaded default resource, or null.
        Object fontSymbolDrawable = createDrawable(view.getContext(), builder, fastDraw, autoRefresh);
        // isDrawableValid returns true only for an object whose class name contains
        // FontSymbolDrawable or FontSymbolSpan and whose isValid reports true, so a default
        // drawable handed back by createDrawable also takes this branch and applyFallback sets the
        // builder's defaults on the view.
        if (!isDrawableValid(fontSymbolDrawable) || fontSymbolDrawable == null) {
            TorviRiaLog.logDebug(TAG, "fontSymbolDrawable is not valid");
            applyFallback(view, builder);
        } else {
            // A valid object that is not a Drawable, such as a span, is returned but not attached
            // to the view.
            if (fontSymbolDrawable instanceof Drawable) {
                // An ImageView receives the symbol as its image; any other view receives it as its
                // background.
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable((Drawable) fontSymbolDrawable);
                } else {
                    view.setBackground((Drawable) fontSymbolDrawable);
                }
            }
        }
        // The created object is returned even when the fallback was applied, so callers can keep
        // it for later apply calls.
        return fontSymbolDrawable;
    }


    public Object applyToView(View view, FontSymbolBuilder builder) {
        // Default overload: fast draw off and auto refresh left on, so no manual invalidate is
        // needed.
        return setDrawableToView(view, builder, false, true);
    }

    public <T extends View> boolean applyAnimationStyle(Object mFontSymbolDrawable, int animationStyle) {
        // Each apply method starts the same way: a null target is a no-op, reported as false where
        // the method returns a result.
        if (mFontSymbolDrawable == null) {
            return false;
        }
        try {
            // The receiver is classified by class-name substring and the drawable check runs
            // first; an object matching neither name gets no call yet the method still returns
            // true.
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableAnimStyleMethod == null) {
                    // The lookup runs once per receiver kind and setAccessible lets a non-public
                    // method be invoked; later calls reuse the cached Method.
                    drawableAnimStyleMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimationStyle", new Class[]{int.class});
                    drawableAnimStyleMethod.setAccessible(true);
                }
                drawableAnimStyleMethod.invoke(mFontSymbolDrawable, animationStyle);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanAnimStyleMethod == null) {
                    spanAnimStyleMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimationStyle", new Class[]{int.class});
                    spanAnimStyleMethod.setAccessible(true);
                }
                spanAnimStyleMethod.invoke(mFontSymbolDrawable, animationStyle);

            }
        } catch (Exception e) {
            // Any reflection failure, including a missing method or an exception thrown inside the
            // target, is reported as false.
            return false;
        }
        return true;
    }

    public <T extends View> boolean applyAnimationType(Object mFontSymbolDrawable, int mAnimationType) {
        // Same dispatch as applyAnimationStyle, targeting setAnimationType(int); applySymbolParams
        // calls it only when animationType is not -1.
        if (mFontSymbolDrawable == null) {
            return false;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableAnimTypeMethod == null) {
                    drawableAnimTypeMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimationType", new Class[]{int.class});
                    drawableAnimTypeMethod.setAccessible(true);
                }
                drawableAnimTypeMethod.invoke(mFontSymbolDrawable, mAnimationType);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanAnimTypeMethod == null) {
                    spanAnimTypeMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimationType", new Class[]{int.class});
                    spanAnimTypeMethod.setAccessible(true);
                }
                spanAnimTypeMethod.invoke(mFontSymbolDrawable, mAnimationType);

            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public <T extends View> boolean applyFrame(Object mFontSymbolDrawable, int frame) {
        // Forwards the frame to setFrame(int); applySymbolParams calls it right after the
        // animation name and before weight and size, and frame 0 is applied.
        if (mFontSymbolDrawable == null) {
            return false;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableFrameMethod == null) {
                    drawableFrameMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setFrame", new Class[]{int.class});
                    drawableFrameMethod.setAccessible(true);
                }
                drawableFrameMethod.invoke(mFontSymbolDrawable, frame);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanFrameMethod == null) {
                    spanFrameMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setFrame", new Class[]{int.class});
                    spanFrameMethod.setAccessible(true);
                }
                spanFrameMethod.invoke(mFontSymbolDrawable, frame);

            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public <T extends View> boolean applyRenderType(Object mFontSymbolDrawable, int renderType) {
        // Forwards the render type to setRenderType(int); applySymbolParams skips it for 0 or when
        // a params token is present.
        if (mFontSymbolDrawable == null) {
            return false;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableRenderTypeMethod == null) {
                    drawableRenderTypeMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setRenderType", new Class[]{int.class});
                    drawableRenderTypeMethod.setAccessible(true);
                }
                drawableRenderTypeMethod.invoke(mFontSymbolDrawable, renderType);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanRenderTypeMethod == null) {
                    spanRenderTypeMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setRenderType", new Class[]{int.class});
                    spanRenderTypeMethod.setAccessible(true);
                }
                spanRenderTypeMethod.invoke(mFontSymbolDrawable, renderType);

            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public <T extends View> void applySymbolSize(Object mFontSymbolDrawable, int symbolSize) {
        // Unlike the boolean apply methods this one has no result, so a failed lookup or invoke is
        // silent; the size arriving from applySymbolParams has already been combined with
        // sizeScale.
        if (mFontSymbolDrawable == null) {
            return;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableSymbolSizeMethod == null) {
                    drawableSymbolSizeMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setSymbolSize", new Class[]{int.class});
                    drawableSymbolSizeMethod.setAccessible(true);
                }
                drawableSymbolSizeMethod.invoke(mFontSymbolDrawable, symbolSize);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanSymbolSizeMethod == null) {
                    spanSymbolSizeMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setSymbolSize", new Class[]{int.class});
                    spanSymbolSizeMethod.setAccessible(true);
                }
                spanSymbolSizeMethod.invoke(mFontSymbolDrawable, symbolSize);
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * 字重缩放
     * weight = scale * x
     */
    public <T extends View> void applyWeightScaled(Object mFontSymbolDrawable, int weight) {
        // Passes fixed as false, so the weight goes through scaleFontSize before reaching setWght;
        // for example 50 with the fallback font, the default font size property and no overseas
        // scaling becomes 500.
        applyWeight(mFontSymbolDrawable, weight, false);
    }


    public <T extends View> boolean applyAutoRefresh(Object mFontSymbolDrawable, boolean autoRefresh) {
        // createDrawable relies on the result: true after a successful setAutoRefreshEnabled call
        // means the drawable will not refresh itself, so a manual invalidate follows the parameter
        // setup.
        if (mFontSymbolDrawable == null) {
            return false;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableAutoRefreshMethod == null) {
                    drawableAutoRefreshMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAutoRefreshEnabled", new Class[]{boolean.class});
                    drawableAutoRefreshMethod.setAccessible(true);
                }
                drawableAutoRefreshMethod.invoke(mFontSymbolDrawable, autoRefresh);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanAutoRefreshMethod == null) {
                    spanAutoRefreshMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAutoRefreshEnabled", new Class[]{boolean.class});
                    spanAutoRefreshMethod.setAccessible(true);
                }
                spanAutoRefreshMethod.invoke(mFontSymbolDrawable, autoRefresh);

            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public <T extends View> boolean applyAnimationReplaceDirection(Object mFontSymbolDrawable, int animationDirection) {
        // Forwards to setAnimationReplaceDirection(int); applySymbolParams calls it only when the
        // builder value is not -1.
        if (mFontSymbolDrawable == null) {
            return false;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableAnimReplaceDirectionMethod == null) {
                    drawableAnimReplaceDirectionMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimationReplaceDirection", new Class[]{int.class});
                    drawableAnimReplaceDirectionMethod.setAccessible(true);
                }
                drawableAnimReplaceDirectionMethod.invoke(mFontSymbolDrawable, animationDirection);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanAnimReplaceDirectionMethod == null) {
                    spanAnimReplaceDirectionMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimationReplaceDirection", new Class[]{int.class});
                    spanAnimReplaceDirectionMethod.setAccessible(true);
                }
                spanAnimReplaceDirectionMethod.invoke(mFontSymbolDrawable, animationDirection);

            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 是否自动镜像
     */
    public <T extends View> boolean applyAutoMirror(Object mFontSymbolDrawable, boolean _autoMirror) {
        // Forwards to setIsAutoMirror(boolean); applySymbolParams only ever passes true.
        if (mFontSymbolDrawable == null) {
            return false;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableAutoMirrorMethod == null) {
                    drawableAutoMirrorMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setIsAutoMirror", new Class[]{boolean.class});
                    drawableAutoMirrorMethod.setAccessible(true);
                }
                drawableAutoMirrorMethod.invoke(mFontSymbolDrawable, _autoMirror);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanAutoMirrorMethod == null) {
                    spanAutoMirrorMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setIsAutoMirror", new Class[]{boolean.class});
                    spanAutoMirrorMethod.setAccessible(true);
                }
                spanAutoMirrorMethod.invoke(mFontSymbolDrawable, _autoMirror);

            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public <T extends View> boolean applyFastDraw(Object mFontSymbolDrawable, boolean fastDraw) {
        // Forwards to setFastDraw(boolean); createDrawable calls it only when fast draw was
        // requested.
        if (mFontSymbolDrawable == null) {
            return false;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableFastDrawMethod == null) {
                    drawableFastDrawMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setFastDraw", new Class[]{boolean.class});
                    drawableFastDrawMethod.setAccessible(true);
                }
                drawableFastDrawMethod.invoke(mFontSymbolDrawable, fastDraw);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanFastDrawMethod == null) {
                    spanFastDrawMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setFastDraw", new Class[]{boolean.class});
                    spanFastDrawMethod.setAccessible(true);
                }
                spanFastDrawMethod.invoke(mFontSymbolDrawable, fastDraw);

            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public Object createDrawable(Context context, FontSymbolBuilder builder, boolean fastDraw, boolean autoRefresh) {
        // Null context or builder yields null, before any engine check.
        if (context == null || builder == null) {
            return null;
        }

        // Three gates: the engine flag captured at construction, the platform version check for
        // this context, and a font version above 1, which is also the value getFontVersion falls
        // back to. Failing any of them returns the builder's default without touching reflection.
        if (!engineEnabled || !DeviceInfo2.isAboveVersion16(context) || fontVersion <= 1) {
            TorviRiaLog.logDebug(TAG, "SymbolEngine is not Enable, rom = " + DeviceInfo2.getMergedRomVersion(context) + ",mFontVersion=" + fontVersion);
            Drawable defaultDrawable = builder.defaultDrawable;
            // defaultDrawable wins; the resource is loaded only for a positive id, and with
            // neither set the result is null.
            if (defaultDrawable == null && builder.defaultResId > 0) {
                defaultDrawable = context.getDrawable(builder.defaultResId);
            }
            return defaultDrawable;
        }

        Object mFontSymbolDrawable = null;
        try {
            int code = builder.symbolCode;
            String symbolName = builder.symbolName;
            // A non-empty name selects the String constructor; otherwise symbolCode is used,
            // including its default of 0.
            if (!TextUtils.isEmpty(symbolName)) {
                if (stringConstructor == null) {
                    // A missing drawable class makes getDrawableClass return null here, and the
                    // resulting NullPointerException is caught below, giving null.
                    stringConstructor = getDrawableClass().getDeclaredConstructor(String.class);
                    stringConstructor.setAccessible(true);
                }
                mFontSymbolDrawable = stringConstructor.newInstance(symbolName);
            } else {

                if (intConstructor == null) {
                    intConstructor = getDrawableClass().getDeclaredConstructor(int.class);
                    intConstructor.setAccessible(true);
                }

                mFontSymbolDrawable = intConstructor.newInstance(code);
            }

            // 优先设置fastDraw
            if (fastDraw) {
                // false sends nothing and leaves the engine default in place.
                applyFastDraw(mFontSymbolDrawable, fastDraw);
            }
            // 设置自动刷新，关闭成功后参数设置完再手动刷新一次
            boolean needInvalidate = false;
            if (!autoRefresh) {
                // With autoRefresh true nothing is sent and needInvalidate stays false, so the
                // engine keeps refreshing on its own.
                needInvalidate = applyAutoRefresh(mFontSymbolDrawable, autoRefresh);
            }
            // Pushes every set builder value; this call also writes the colorType colour into the
            // builder's colorMap, so the builder itself is changed.
            applySymbolParams(mFontSymbolDrawable, builder, context);

            if (needInvalidate) {
                invalidateSymbol(mFontSymbolDrawable);
            }

            // Fallback order for an invalid symbol: defaultDrawable first, then a non-zero
            // defaultResId; with neither set the invalid symbol object itself is returned.
            if (!isDrawableValid(mFontSymbolDrawable) && builder.defaultDrawable != null) {
                TorviRiaLog.logDebug(TAG, "fontSymbolDrawable is not valid,use defaultDrawable");
                mFontSymbolDrawable = builder.defaultDrawable;
            } else if (!isDrawableValid(mFontSymbolDrawable) && builder.defaultResId != 0) {
                // A resource lookup failure here throws and is caught below, so the method returns
                // null instead of a drawable.
                mFontSymbolDrawable = context.getDrawable(builder.defaultResId);
                TorviRiaLog.logDebug(TAG, "fontSymbolDrawable is not valid,use defaultResId");
            }
        } catch (Exception e) {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebugWithException(TAG, "setFontSymbolDrawable exception: ", e);
            }
            // Any failure during construction or setup returns null rather than a default;
            // setDrawableToView then applies the fallback to the view.
            return null;
        }


        return mFontSymbolDrawable;

    }

    /**
     * 配置是否固定drawable尺寸
     */
    public <T extends View> void applyFixedDrawableSize(Object mFontSymbolDrawable, boolean enable) {
        // Forwards to setIsFixedDrawableSize(boolean) with no result; applySymbolParams only
        // passes true.
        if (mFontSymbolDrawable == null) {
            return;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableFixedDrawableSizeMethod == null) {
                    drawableFixedDrawableSizeMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setIsFixedDrawableSize", new Class[]{boolean.class});
                    drawableFixedDrawableSizeMethod.setAccessible(true);
                }
                drawableFixedDrawableSizeMethod.invoke(mFontSymbolDrawable, enable);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanFixedDrawableSizeMethod == null) {
                    spanFixedDrawableSizeMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setIsFixedDrawableSize", new Class[]{boolean.class});
                    spanFixedDrawableSizeMethod.setAccessible(true);
                }
                spanFixedDrawableSizeMethod.invoke(mFontSymbolDrawable, enable);
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * 配置是否跟随系统
     */
    public <T extends View> void applySymbolColorFollowSystem(Object mFontSymbolDrawable, boolean enable) {
        // Forwards to setSymbolColorIsFollowSystemColorMode(boolean); since the builder default is
        // true, applySymbolParams only passes false.
        if (mFontSymbolDrawable == null) {
            return;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableSymbolColorFollowMethod == null) {
                    drawableSymbolColorFollowMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setSymbolColorIsFollowSystemColorMode", new Class[]{boolean.class});
                    drawableSymbolColorFollowMethod.setAccessible(true);
                }
                drawableSymbolColorFollowMethod.invoke(mFontSymbolDrawable, enable);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanSymbolColorFollowMethod == null) {
                    spanSymbolColorFollowMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setSymbolColorIsFollowSystemColorMode", new Class[]{boolean.class});
                    spanSymbolColorFollowMethod.setAccessible(true);
                }
                spanSymbolColorFollowMethod.invoke(mFontSymbolDrawable, enable);
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * 用于图标配色，index表示icon的层级
     */
    public <T extends View> boolean applyColor(Object mFontSymbolDrawable, int index, int color) {
        // Forwards the layer index and colour to setColor(int, int) unchecked; the 0 to 2 limit is
        // enforced only by applySymbolParams.
        if (mFontSymbolDrawable == null) {
            return false;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableColorMethod == null) {
                    drawableColorMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setColor", new Class[]{int.class, int.class});
                    drawableColorMethod.setAccessible(true);
                }
                drawableColorMethod.invoke(mFontSymbolDrawable, index, color);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanColorMethod == null) {
                    spanColorMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setColor", new Class[]{int.class, int.class});
                    spanColorMethod.setAccessible(true);
                }
                spanColorMethod.invoke(mFontSymbolDrawable, index, color);
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public <T extends View> boolean applyFixedWeight(Object mFontSymbolDrawable, boolean fixedWght) {
        // Forwards to setFixedWght(boolean); applySymbolParams sends true before the weight, and
        // that weight is then passed unscaled.
        if (mFontSymbolDrawable == null) {
            return false;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableFixedWghtMethod == null) {
                    drawableFixedWghtMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setFixedWght", new Class[]{boolean.class});
                    drawableFixedWghtMethod.setAccessible(true);
                }
                drawableFixedWghtMethod.invoke(mFontSymbolDrawable, fixedWght);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanFixedWghtMethod == null) {
                    spanFixedWghtMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setFixedWght", new Class[]{boolean.class});
                    spanFixedWghtMethod.setAccessible(true);
                }
                spanFixedWghtMethod.invoke(mFontSymbolDrawable, fixedWght);

            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 使用svg图标中的另一个动画图标替换
     */
    public <T extends View> boolean applyAnimationReplaceWithResId(Object mFontSymbolDrawable, int animReplaceWithResId) {
        // Forwards to the int overload of setAnimationReplaceWith; applySymbolParams uses it only
        // when animReplaceWithName is empty and the id is not 0.
        if (mFontSymbolDrawable == null) {
            return false;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableAnimReplaceWithResIdMethod == null) {
                    drawableAnimReplaceWithResIdMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimationReplaceWith", new Class[]{int.class});
                    drawableAnimReplaceWithResIdMethod.setAccessible(true);
                }
                drawableAnimReplaceWithResIdMethod.invoke(mFontSymbolDrawable, animReplaceWithResId);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanAnimReplaceWithResIdMethod == null) {
                    spanAnimReplaceWithResIdMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimationReplaceWith", new Class[]{int.class});
                    spanAnimReplaceWithResIdMethod.setAccessible(true);
                }
                spanAnimReplaceWithResIdMethod.invoke(mFontSymbolDrawable, animReplaceWithResId);

            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public <T extends View> boolean applyAnimationRange(Object mFontSymbolDrawable, int animationRange) {
        // Forwards to setAnimationRange(int); applySymbolParams calls it only when the builder
        // value is not -1.
        if (mFontSymbolDrawable == null) {
            return false;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableAnimRangeMethod == null) {
                    drawableAnimRangeMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimationRange", new Class[]{int.class});
                    drawableAnimRangeMethod.setAccessible(true);
                }
                drawableAnimRangeMethod.invoke(mFontSymbolDrawable, animationRange);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanAnimRangeMethod == null) {
                    spanAnimRangeMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimationRange", new Class[]{int.class});
                    spanAnimRangeMethod.setAccessible(true);
                }
                spanAnimRangeMethod.invoke(mFontSymbolDrawable, animationRange);

            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 系统是否启用了图标引擎
     */
    public static boolean isEngineEnabled() {
        // Static so the constructor can use it; false when the span class or method is absent or
        // the call fails, and while the Method is cached the flag itself is queried again on each
        // call.
        boolean enable = false;

        try {
            if (engineEnabledMethod == null) {
                engineEnabledMethod = getSpanClass()
                        .getDeclaredMethod("isSymbolEngineEnabled");
            }

            // The result is unboxed; a null return would throw, which the catch reports as false.
            enable = (boolean) engineEnabledMethod.invoke(null);
        } catch (Exception e) {
            return false;
        }

        return enable;
    }

    public <T extends View> boolean applyAnimationInactiveLayersStyle(Object mFontSymbolDrawable, int inactiveLayersStyle) {
        // Forwards to setAnimationInactiveLayersStyle(int); applySymbolParams calls it only when
        // the builder value is not -1.
        if (mFontSymbolDrawable == null) {
            return false;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableInactiveLayersStyleMethod == null) {
                    drawableInactiveLayersStyleMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimationInactiveLayersStyle", new Class[]{int.class});
                    drawableInactiveLayersStyleMethod.setAccessible(true);
                }
                drawableInactiveLayersStyleMethod.invoke(mFontSymbolDrawable, inactiveLayersStyle);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanInactiveLayersStyleMethod == null) {
                    spanInactiveLayersStyleMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimationInactiveLayersStyle", new Class[]{int.class});
                    spanInactiveLayersStyleMethod.setAccessible(true);
                }
                spanInactiveLayersStyleMethod.invoke(mFontSymbolDrawable, inactiveLayersStyle);

            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public <T extends View> void applySymbolParamsByToken(Object mFontSymbolDrawable, String token) {
        // Forwards the token to setSymbolParamsByToken(String) with no result; applySymbolParams
        // uses it instead of render type and layer colours.
        if (mFontSymbolDrawable == null) {
            return;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableSymbolParamsByTokenMethod == null) {
                    drawableSymbolParamsByTokenMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setSymbolParamsByToken", new Class[]{String.class});
                    drawableSymbolParamsByTokenMethod.setAccessible(true);
                }
                drawableSymbolParamsByTokenMethod.invoke(mFontSymbolDrawable, token);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanSymbolParamsByTokenMethod == null) {
                    spanSymbolParamsByTokenMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setSymbolParamsByToken", new Class[]{String.class});
                    spanSymbolParamsByTokenMethod.setAccessible(true);
                }
                spanSymbolParamsByTokenMethod.invoke(mFontSymbolDrawable, token);

            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * 使用svg图标中的另一个动画图标替换
     */
    public <T extends View> boolean applyAnimationReplaceWithName(Object mFontSymbolDrawable, String animReplaceWithName) {
        // The String overload of setAnimationReplaceWith, cached separately from the int overload
        // used by applyAnimationReplaceWithResId.
        if (mFontSymbolDrawable == null) {
            return false;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableAnimReplaceWithNameMethod == null) {
                    drawableAnimReplaceWithNameMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimationReplaceWith", new Class[]{String.class});
                    drawableAnimReplaceWithNameMethod.setAccessible(true);
                }
                drawableAnimReplaceWithNameMethod.invoke(mFontSymbolDrawable, animReplaceWithName);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanAnimReplaceWithNameMethod == null) {
                    spanAnimReplaceWithNameMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimationReplaceWith", new Class[]{String.class});
                    spanAnimReplaceWithNameMethod.setAccessible(true);
                }
                spanAnimReplaceWithNameMethod.invoke(mFontSymbolDrawable, animReplaceWithName);

            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public Object createDrawableDefault(Context context, FontSymbolBuilder builder) {
        // Same defaults as applyToView: no fast draw and auto refresh left on.
        return createDrawable(context, builder, false, true);
    }

    public final void applyFallback(View view, FontSymbolBuilder builder) {
        // An ImageView with a defaultDrawable gets it; otherwise a non-zero defaultResId becomes
        // the image of an ImageView or the background of any other view, and with neither the view
        // is left as it was. A non-ImageView never receives defaultDrawable here.
        if (view instanceof ImageView && builder.defaultDrawable != null) {
            ((ImageView) view).setImageDrawable(builder.defaultDrawable);
        } else if (builder.defaultResId != 0) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(builder.defaultResId);
            } else {
                view.setBackgroundResource(builder.defaultResId);
            }
        }
    }

    public <T extends View> void applyLeftRightPadding(Object mFontSymbolDrawable, int paddingLeft, int paddingRight) {
        if (mFontSymbolDrawable == null) {
            return;
        }
        try {
            // Only spans take padding; a drawable falls through with no call, and failures are
            // swallowed without a result.
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanLeftRightPaddingMethod == null) {
                    spanLeftRightPaddingMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setLeftRightPadding", new Class[]{int.class, int.class});
                    spanLeftRightPaddingMethod.setAccessible(true);
                }
                spanLeftRightPaddingMethod.invoke(mFontSymbolDrawable, paddingLeft, paddingRight);

            }
        } catch (Exception e) {
        }
    }

    public final void applySymbolParams(Object font, FontSymbolBuilder builderBase, Context context) {
        // Initialized with the context before any weight is applied; scaleFontSize later calls
        // init(null) while weights are scaled.
        FontWeightManager.getInstance().init(context);
        try {
            // colorType's resource colour is written into layer 0 of colorMap before the colour
            // maps are read, so it overrides a putColor(0, ...) value and makes colorMap
            // non-empty; a failed lookup is only logged in debug mode and the remaining steps
            // still run.
            if (builderBase.colorType != null && builderBase.colorType.g() != 0) {
                builderBase.putColor(0, context.getResources().getColor(builderBase.colorType.g()));
            }
        } catch (Exception e) {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebugWithException(TAG, "setSymbolParams defaultColorRes error:", e);
            }
        }
        if (!TextUtils.isEmpty(builderBase.animName)) {
            // The animation name is sent first, before frame and all other settings.
            applyAnimationName(font, builderBase.animName);
        }
        if (builderBase.frame != -1) {
            applyFrame(font, builderBase.frame);
        }

        // g() is scaled by DensityUtils3.dpToPx(context, ...) into symbolSize and h() becomes the
        // weight, replacing any values set earlier on the builder.
        if (builderBase.symbolType != null) {
            builderBase.setWeight(builderBase.symbolType.h());
            int dpValue = builderBase.symbolType.g();
            int symbolSize = DensityUtils3.dpToPx(context, dpValue);
            builderBase.setSymbolSize(symbolSize);
        }

        if (builderBase.weight != -1) {
            // With fixedWeight true, setFixedWght(true) is sent first and the weight is then
            // passed raw; otherwise the weight goes through scaleFontSize, so 50 with the fallback
            // font, a font size equal to the default and no overseas scaling reaches setWght as
            // 500.
            if (builderBase.fixedWeight) {
                applyFixedWeight(font, builderBase.fixedWeight);
            }

            applyWeight(font, builderBase.weight, builderBase.fixedWeight);
        }

        if (builderBase.symbolSize != -1) {
            if (builderBase.sizeScale != -1) {
                // symbolSize and sizeScale are combined by getRestoredTextSize and the result is
                // truncated to int before being sent.
                int symbolSize = (int) FontSizeLimitUtils.getRestoredTextSize(context, builderBase.symbolSize, builderBase.sizeScale);
                applySymbolSize(font, symbolSize);
            } else {
                applySymbolSize(font, builderBase.symbolSize);
            }
        }

        // -1 is the unset marker, compared as a float; any other progress, including 0, is sent.
        if (builderBase.animProgress != -1) {
            applyAnimationProgress(font, builderBase.animProgress);
        }

        // A non-empty token replaces render type and per-layer colours entirely.
        if (!TextUtils.isEmpty(builderBase.symbolParamsToken)) {
            applySymbolParamsByToken(font, builderBase.symbolParamsToken);
        } else {
            if (builderBase.renderType != 0) {
                applyRenderType(font, builderBase.renderType);
            }
            // colorMap takes precedence and colorStateListMap is used only when colorMap is empty;
            // for example putColor(0, c) plus a state list on layer 1 applies only the plain
            // colour, and setting colorType also suppresses state lists.
            if (FontSymbolBuilder.getColorMap(builderBase) != null && FontSymbolBuilder.getColorMap(builderBase).size() != 0) {
                for (Map.Entry<Integer, Integer> entry : ((Map<Integer, Integer>) FontSymbolBuilder.getColorMap(builderBase)).entrySet()) {
                    int key = entry.getKey();
                    int value = entry.getValue();
                    // Keys outside 0 to 2 are skipped silently.
                    if (key >= 0 && key < 3) {
                        applyColor(font, key, value);
                    }
                }
            } else if (FontSymbolBuilder.getColorStateListMap(builderBase) != null && FontSymbolBuilder.getColorStateListMap(builderBase).size() != 0) {
                for (Map.Entry<Integer, ColorStateList> entry : ((Map<Integer, ColorStateList>) FontSymbolBuilder.getColorStateListMap(builderBase)).entrySet()) {
                    int key = entry.getKey();
                    ColorStateList value = entry.getValue();
                    if (key >= 0 && key < 3) {
                        applyColorStateLists(font, key, value);
                    }
                }
            }
        }

        // The flags below are sent only when they differ from the builder defaults, and numeric
        // settings only when they are not -1.
        if (!builderBase.symbolColorFollow) {
            applySymbolColorFollowSystem(font, builderBase.symbolColorFollow);
        }
        if (builderBase.fixedDrawableSize) {
            applyFixedDrawableSize(font, builderBase.fixedDrawableSize);
        }
        if (builderBase.animationStyle != -1) {
            applyAnimationStyle(font, builderBase.animationStyle);
        }
        if (builderBase.animationType != -1) {
            applyAnimationType(font, builderBase.animationType);
        }
        if (builderBase.animationDirection != -1) {
            applyAnimationDirection(font, builderBase.animationDirection);
        }
        if (builderBase.autoMirror) {
            applyAutoMirror(font, builderBase.autoMirror);
        }
        if (builderBase.animationRange != -1) {
            applyAnimationRange(font, builderBase.animationRange);
        }
        if (builderBase.inactiveLayersStyle != -1) {
            applyAnimationInactiveLayersStyle(font, builderBase.inactiveLayersStyle);
        }
        if (builderBase.animationReplaceDirection != -1) {
            applyAnimationReplaceDirection(font, builderBase.animationReplaceDirection);
        }
        if (builderBase.animationReversing) {
            applyAnimationReversing(font, builderBase.animationReversing);
        }
        // A non-empty replacement name wins over the resource id; with neither set nothing is
        // sent.
        if (!TextUtils.isEmpty(builderBase.animReplaceWithName)) {
            applyAnimationReplaceWithName(font, builderBase.animReplaceWithName);
        } else if (builderBase.animReplaceWithResId != 0) {
            applyAnimationReplaceWithResId(font, builderBase.animReplaceWithResId);
        }

        if (builderBase.animationCallback != null) {
            // registerAnimationCallback itself also requires isSupported, so older engines get no
            // call.
            registerAnimationCallback(font, builderBase.animationCallback);
        }

        // 设置动画结束颜色
        if (FontSymbolBuilder.getAnimEndColorMap(builderBase) != null && FontSymbolBuilder.getAnimEndColorMap(builderBase).size() > 0) {
            for (Map.Entry<Integer, Integer> entry : ((Map<Integer, Integer>) FontSymbolBuilder.getAnimEndColorMap(builderBase)).entrySet()) {
                int key = entry.getKey();
                int value = entry.getValue();
                if (key >= 0 && key < 3) {
                    applyAnimEndColor(font, key, value);
                }
            }
        }

        // 按名称设置动画结束颜色
        if (FontSymbolBuilder.getAnimEndColorByNameMap(builderBase) != null && FontSymbolBuilder.getAnimEndColorByNameMap(builderBase).size() > 0) {
            for (Map.Entry<Integer, String> entry : ((Map<Integer, String>) FontSymbolBuilder.getAnimEndColorByNameMap(builderBase)).entrySet()) {
                int key = entry.getKey();
                String value = entry.getValue();
                if (key >= 0 && key < 3) {
                    applyAnimEndColorByName(font, key, value);
                }
            }
        }

        // Padding is sent when either side is positive; both values then go through as they are,
        // including a negative one.
        if (builderBase.paddingLeft > 0 || builderBase.paddingRight > 0) {
            applyLeftRightPadding(font, builderBase.paddingLeft, builderBase.paddingRight);
        }
    }

    public <T extends View> boolean isDrawableValid(Object mFontSymbolDrawable) {
        // true only when a FontSymbolDrawable or FontSymbolSpan reports isValid; any other object,
        // including a plain default Drawable, and any reflection failure give false.
        if (mFontSymbolDrawable == null) {
            return false;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableIsValidMethod == null) {
                    drawableIsValidMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "isValid", null);
                    drawableIsValidMethod.setAccessible(true);
                }
                // The result is unboxed; a null from isValid throws and is reported as false by
                // the catch.
                return (Boolean) drawableIsValidMethod.invoke(mFontSymbolDrawable);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanIsValidMethod == null) {
                    spanIsValidMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "isValid", null);
                    spanIsValidMethod.setAccessible(true);
                }
                return (Boolean) spanIsValidMethod.invoke(mFontSymbolDrawable);
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static int getFontVersion() {
        // 1 is the fallback when the span class or method is unavailable, which createDrawable
        // treats as no engine.
        int ret = 1;
        try {
            if (fontVersionMethod == null) {
                fontVersionMethod = getSpanClass()
                        .getDeclaredMethod("getFontVersion");
            }
            ret = (int) fontVersionMethod.invoke(null);
        } catch (Exception e) {
            ret = 1;
            return ret;
        }

        return ret;
    }

    public final int scaleFontSize(int textSize) {
        // Only the fallback font or overseas builds scale the value; otherwise it is returned
        // unchanged without the tenfold step.
        if (TextWeightUtils.isDroidSansFallback()) {
            // Values from 1 to 99 are multiplied by ten, e.g. 50 becomes 500; 0, negatives and
            // values of 100 or more are only scaled.
            if (textSize > 0 && textSize < 100) {
                textSize = textSize * 10;
            }
            // Current font size from a system property, defaulting to defaultSize, which gives a
            // scale of 1.0.
            int fontSize = SystemPropertiesHelper.getInt("persist.system.vivo.fontsize", defaultSize);
            // Overseas with init(null) returning true forces 1.75, so 500 becomes 875 regardless
            // of the font size property.
            if (VersionUtil.isOverSeas() && FontWeightManager.getInstance().init(null)) {
                scale = 1.75f;
            } else {
                // Ratio of current to reference size, e.g. 660 / 550 = 1.2, so 500 becomes 600
                // after truncation to int.
                scale = 1.0f * fontSize / defaultSize;
            }
            textSize = (int) (textSize * scale);
        } else if (VersionUtil.isOverSeas()) {
            if (textSize > 0 && textSize < 100) {
                textSize = textSize * 10;
            }
            boolean result = FontWeightManager.getInstance().init(null);
            if (!result) {
                scale = 1.0f;
            } else {
                scale = 1.75f;
            }
            textSize = (int) (textSize * scale);
        }
        return textSize;

    }

    public <T extends View> boolean applyColorStateLists(Object mFontSymbolDrawable, int index, ColorStateList list) {
        // Forwards to setColorStateLists(int, ColorStateList); applySymbolParams uses it only when
        // colorMap is empty.
        if (mFontSymbolDrawable == null) {
            return false;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableColorStateListsMethod == null) {
                    drawableColorStateListsMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setColorStateLists", new Class[]{int.class, ColorStateList.class});
                    drawableColorStateListsMethod.setAccessible(true);
                }
                drawableColorStateListsMethod.invoke(mFontSymbolDrawable, index, list);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanColorStateListsMethod == null) {
                    spanColorStateListsMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setColorStateLists", new Class[]{int.class, ColorStateList.class});
                    spanColorStateListsMethod.setAccessible(true);
                }
                spanColorStateListsMethod.invoke(mFontSymbolDrawable, index, list);

            }
            // A drawable is invalidated right away so the new state colours are drawn; spans are
            // not refreshed here.
            if (mFontSymbolDrawable instanceof Drawable) {
                ((Drawable) mFontSymbolDrawable).invalidateSelf();
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 动画播放方向
     */
    public <T extends View> boolean applyAnimationDirection(Object mFontSymbolDrawable, int animationDirection) {
        // Forwards to setAnimationDirection(int); applySymbolParams calls it only when the builder
        // value is not -1.
        if (mFontSymbolDrawable == null) {
            return false;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableAnimDirectionMethod == null) {
                    drawableAnimDirectionMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimationDirection", new Class[]{int.class});
                    drawableAnimDirectionMethod.setAccessible(true);
                }
                drawableAnimDirectionMethod.invoke(mFontSymbolDrawable, animationDirection);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanAnimDirectionMethod == null) {
                    spanAnimDirectionMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimationDirection", new Class[]{int.class});
                    spanAnimDirectionMethod.setAccessible(true);
                }
                spanAnimDirectionMethod.invoke(mFontSymbolDrawable, animationDirection);

            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * 刷新图标
     */
    public boolean invalidateSymbol(Object mFontSymbolDrawable) {
        // createDrawable calls this once after setup when auto refresh was switched off; null
        // gives false.
        if (mFontSymbolDrawable == null) {
            return false;
        }
        try {
            // Drawables are refreshed through the standard invalidateSelf; spans go through the
            // reflected invalidateSelfSpan, and an object matching neither name gets nothing but
            // still returns true.
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                ((Drawable) mFontSymbolDrawable).invalidateSelf();
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanInvalidateMethod == null) {
                    spanInvalidateMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "invalidateSelfSpan", null);
                    spanInvalidateMethod.setAccessible(true);
                }
                spanInvalidateMethod.invoke(mFontSymbolDrawable);

            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public boolean applyAnimationName(Object mFontSymbolDrawable, String animName) {
        // Forwards to setAnimName(String); applySymbolParams sends it first when the name is
        // non-empty.
        if (mFontSymbolDrawable == null) {
            return false;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableAnimNameMethod == null) {
                    drawableAnimNameMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimName", new Class[]{String.class});
                    drawableAnimNameMethod.setAccessible(true);
                }
                drawableAnimNameMethod.invoke(mFontSymbolDrawable, animName);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanAnimNameMethod == null) {
                    spanAnimNameMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimName", new Class[]{String.class});
                    spanAnimNameMethod.setAccessible(true);
                }
                spanAnimNameMethod.invoke(mFontSymbolDrawable, animName);

            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public <T extends View> boolean applyAnimationReversing(Object mFontSymbolDrawable, boolean animationReversing) {
        // Forwards to setAnimationReversing(boolean); applySymbolParams only passes true.
        if (mFontSymbolDrawable == null) {
            return false;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableAnimReversingMethod == null) {
                    drawableAnimReversingMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimationReversing", new Class[]{boolean.class});
                    drawableAnimReversingMethod.setAccessible(true);
                }
                drawableAnimReversingMethod.invoke(mFontSymbolDrawable, animationReversing);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanAnimReversingMethod == null) {
                    spanAnimReversingMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimationReversing", new Class[]{boolean.class});
                    spanAnimReversingMethod.setAccessible(true);
                }
                spanAnimReversingMethod.invoke(mFontSymbolDrawable, animationReversing);

            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 字重
     * fixed true时 weight = x
     * 默认 weight = scale * x
     */
    public <T extends View> void applyWeight(Object mFontSymbolDrawable, int weight, boolean fixed) {
        // With fixed true the weight is sent as is; otherwise it passes through scaleFontSize,
        // which also rewrites the shared scale field. Failures are silent.
        if (mFontSymbolDrawable == null) {
            return;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableWeightMethod == null) {
                    drawableWeightMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setWght", new Class[]{int.class});
                    drawableWeightMethod.setAccessible(true);
                }
                drawableWeightMethod.invoke(mFontSymbolDrawable, fixed ? weight : scaleFontSize(weight));
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanWeightMethod == null) {
                    spanWeightMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setWght", new Class[]{int.class});
                    spanWeightMethod.setAccessible(true);
                }

                spanWeightMethod.invoke(mFontSymbolDrawable, fixed ? weight : scaleFontSize(weight));

            }
        } catch (Exception e) {
            return;
        }
    }

    public <T extends View> void applyAnimationProgress(Object mFontSymbolDrawable, float progress) {
        // Forwards the progress to setAnimProgress(float) with no result; applySymbolParams skips
        // the -1 marker.
        if (mFontSymbolDrawable == null) {
            return;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableAnimProgressMethod == null) {
                    drawableAnimProgressMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimProgress", new Class[]{float.class});
                    drawableAnimProgressMethod.setAccessible(true);
                }
                drawableAnimProgressMethod.invoke(mFontSymbolDrawable, progress);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanAnimProgressMethod == null) {
                    spanAnimProgressMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimProgress", new Class[]{float.class});
                    spanAnimProgressMethod.setAccessible(true);
                }
                spanAnimProgressMethod.invoke(mFontSymbolDrawable, progress);
            }
        } catch (Exception e) {
            return;
        }

    }

    public void registerAnimationCallback(Object mFontSymbolDrawable, Animatable2.AnimationCallback callback) {
        // Returns without a call for a null target or callback, or when isSupported is false;
        // reflection failures are swallowed.
        if (mFontSymbolDrawable == null || callback == null || !isSupported()) {
            return;
        }
        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableRegisterCallbackMethod == null) {
                    drawableRegisterCallbackMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "registerAnimationCallback", new Class[]{Animatable2.AnimationCallback.class});
                    drawableRegisterCallbackMethod.setAccessible(true);
                }
                drawableRegisterCallbackMethod.invoke(mFontSymbolDrawable, callback);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanRegisterCallbackMethod == null) {
                    spanRegisterCallbackMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "registerAnimationCallback", new Class[]{Animatable2.AnimationCallback.class});
                    spanRegisterCallbackMethod.setAccessible(true);
                }
                spanRegisterCallbackMethod.invoke(mFontSymbolDrawable, callback);
            }
        } catch (Exception e) {

        }
    }

    public boolean isSupported() {
        // Both inputs come from construction, so the answer does not change for the life of this
        // instance.
        return engineEnabled && fontVersion >= 0x1_0006;
    }

    /**
     * 设置动画结束颜色
     *
     * @param mFontSymbolDrawable 图标实例
     * @param layerId             图层ID
     * @param layerColor          颜色值
     * @return 是否设置成功
     */
    public <T extends View> boolean applyAnimEndColor(Object mFontSymbolDrawable, int layerId, int layerColor) {
        // Forwards the layer and colour to setAnimEndColor(int, int) with no range check;
        // applySymbolParams limits layers to 0 to 2.
        if (mFontSymbolDrawable == null) {
            return false;
        }

        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableAnimEndColorMethod == null) {
                    drawableAnimEndColorMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimEndColor", new Class[]{int.class, int.class});
                    drawableAnimEndColorMethod.setAccessible(true);
                }
                drawableAnimEndColorMethod.invoke(mFontSymbolDrawable, layerId, layerColor);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanAnimEndColorMethod == null) {
                    spanAnimEndColorMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimEndColor", new Class[]{int.class, int.class});
                    spanAnimEndColorMethod.setAccessible(true);
                }
                spanAnimEndColorMethod.invoke(mFontSymbolDrawable, layerId, layerColor);
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 按名称设置动画结束颜色
     *
     * @param mFontSymbolDrawable 图标实例
     * @param layerId             图层ID
     * @param layerColorName      颜色名称
     * @return 是否设置成功
     */
    public <T extends View> boolean applyAnimEndColorByName(Object mFontSymbolDrawable, int layerId, String layerColorName) {
        // Forwards the layer and colour name to setAnimEndColorByName(int, String); like
        // applyAnimEndColor it reports true also for an object matching neither class name.
        if (mFontSymbolDrawable == null) {
            return false;
        }

        try {
            if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolDrawable")) {
                if (drawableAnimEndColorByNameMethod == null) {
                    drawableAnimEndColorByNameMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimEndColorByName", new Class[]{int.class, String.class});
                    drawableAnimEndColorByNameMethod.setAccessible(true);
                }
                drawableAnimEndColorByNameMethod.invoke(mFontSymbolDrawable, layerId, layerColorName);
            } else if (mFontSymbolDrawable.getClass().getName().contains("FontSymbolSpan")) {
                if (spanAnimEndColorByNameMethod == null) {
                    spanAnimEndColorByNameMethod = ReflectUtils2.findMethod(mFontSymbolDrawable, "setAnimEndColorByName", new Class[]{int.class, String.class});
                    spanAnimEndColorByNameMethod.setAccessible(true);
                }
                spanAnimEndColorByNameMethod.invoke(mFontSymbolDrawable, layerId, layerColorName);
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
