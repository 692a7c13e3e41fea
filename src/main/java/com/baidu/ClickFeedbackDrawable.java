/*
 * Draws a two-layer background with press feedback ripples on top. Layer 0 holds the fill, which
 * is a round-corner rectangle, a plain ColorDrawable or a RippleDrawable depending on the
 * constructor. Layer 1 is a round-corner highlight layer. onStateChange turns the view state into
 * setSelectorActive, which starts a PressRipple or moves it into a small array of exiting ripples
 * that draw paints and prunes. Colours come from a system-colour listener registered by every
 * constructor, whose callbacks set pressColor and highlightColor. highlight() fades layer 1 from
 * transparent to 15% alpha and back. Corner settings rebuild both layers through updateDrawables.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.animation.PathInterpolator;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 主要方法列表
 * public void setHoverEnabled(boolean enabled)
 * -- 设置悬停效果是否生效、鼠标悬停时是否触发   true   false
 * public void setCornerConfig(int cornerRadius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight)
 * --设置单独圆角效果  int 圆角值度、 true 左上角生效   true 右上角生效  ture 左下角生效   true 右下角生效
 * public void setSelectorActive(boolean active)
 * -- 是否启动水波纹效果，false是关闭，true为开启
 * public void setFillColor(ColorStateList color)
 * -- 设置卡片默认背景色
 * public void setPressColor(ColorStateList color)
 * -- 设置自定义水波纹的颜色
 * public void setModeAndRefresh(int mode)
 * -- 设置单独角配置，0代无，1表示所有角都处理，2表示顶部圆角，3表示底部圆角
 */
public class ClickFeedbackDrawable extends LayerDrawable {
    /**
     * Read once when the class loads; setSelectorActive reads TorviRiaLog.debugEnabled directly
     * instead of this copy.
     */
    private static final boolean DEBUG = TorviRiaLog.debugEnabled;
    /**
     * This field is shared by all instances. Each createRippleLayer call replaces it, and each
     * instance keeps its own ripple in ownRipple for setPressColor.
     */
    private static RippleDrawable sharedRipple;
    /**
     * Set only by the ColorStateList constructor, and only when layer 0 turned out to be the
     * ripple just built. It stays null when the ripple style is supported or detectVos6 returned
     * the background itself, and then setPressColor changes only the paint colour.
     */
    private RippleDrawable ownRipple;
    /**
     * Static and rewritten by every detectVos6 call from any instance, so onStateChange sees the
     * result of the most recent detection.
     */
    private static Boolean vos6Cached = false; // 假定不是 vos6
    /**
     * Alpha channel of pressColor's pressed-state colour. Only setPressColor writes it, so it
     * stays 0 until that runs.
     */
    private int pressAlpha = 0;
    /**
     * Default colour for highlight(0), written by the system-colour callbacks. Until one of them
     * runs it is 0, and highlight(0) then fades to black at alpha 38.
     */
    private int highlightColor;  // 高亮色
    /**
     * When false, the selected, active and activated states no longer activate the selector; only
     * pressed or hovered still do.
     */
    private boolean activeOnSelected = true;
    /**
     * Tracks whether a ripple is being held. setSelectorActive acts only when this flips, so
     * repeated state changes with the same outcome do not restart the ripple.
     */
    private boolean selectorActive = false;
    /**
     * Passed to each new PressRipple when it is created.
     */
    private boolean rippleBounded = false;
    /**
     * Source of the ripple paint colour in preparePaint, looked up for the current state. It is
     * replaced by setPressColor and by the click_color XML attribute.
     */
    private ColorStateList pressColor = ColorStateList.valueOf(0xfff2f2f2);
    /**
     * Default colour of the base layer. createBaseLayer removes layer 0 when this is transparent
     * on Android Q and above.
     */
    private ColorStateList fillColor = ColorStateList.valueOf(0);
    /**
     * Stays -1 until setModeCorners runs. setMyDynamicColor treats modes 1 to 3 like
     * useDynamicColor.
     */
    private int mode = -1;
    /**
     * Read by both layer builders and by drawWithFlags; hasNoRoundedCorners is true only when all
     * four are false.
     */
    private boolean roundTopLeft, roundTopRight, roundBottomLeft, roundBottomRight;

    /**
     * Radius in pixels. It stays 0 unless the card constructor or setCornerConfig sets it.
     */
    private int cornerRadius;
    /**
     * Created on first use by preparePaint and reused afterwards; its colour is refreshed on every
     * call.
     */
    private Paint paint;
    /**
     * Ripple that follows the active selector. endRipple moves it into ripples and clears this
     * field.
     */
    private PressRipple currentRipple;
    /**
     * Exiting ripples. The array is allocated with MAX_RIPPLES slots on the first endRipple, and
     * slots from 0 to rippleCount - 1 are always non-null.
     */
    private PaintedElement[] ripples;
    /**
     * Number of live entries in ripples; draw, removeFinishedRipples and clearRipples all loop up
     * to this count.
     */
    private int rippleCount = 0;

    /**
     * startRipple refuses to start once this many exiting ripples remain, which keeps endRipple's
     * write inside the array.
     */
    private static final int MAX_RIPPLES = 10;
    /**
     * Passed to the ripple on every startRipple.
     */
    private int startRadius = 0;
    /**
     * Passed to the ripple as it exits in endRipple.
     */
    private int endRadius = 0;
    /**
     * Passed to the ripple both when it enters and when it exits.
     */
    private int opacity = 0;


    /**
     * Ripple interpolators; highlight() builds its own local interpolators instead of using these.
     */
    private PathInterpolator enterInterpolator;
    private PathInterpolator exitInterpolator;
    /**
     * Passed to VThemeIconUtils.a on registration; setSystemColorRom14 registers again whenever
     * the value changes.
     */
    private boolean isSystemColorRom14 = VThemeIconUtils.d();

    {
        // 结果未使用
        VThemeIconUtils.d();
    }

    /**
     * Base press colour set by each constructor; the listener callbacks fall back to it.
     */
    private ColorStateList highlightColorList;
    /**
     * Decoded once in setViewDefaultColor and kept, so later colour refreshes only read its centre
     * pixel again.
     */
    private Bitmap backgroundBitmap;
    /**
     * Set only by the (Context, int, int) constructor; setBackgroundColor does nothing without it.
     */
    private Drawable backgroundDrawable;

    private Context context;
    /**
     * Resource id in the card constructor, but a raw colour in the (Context, int, int)
     * constructor. setViewDefaultColor copes with both by using the value itself when the resource
     * lookup gives 0.
     */
    private int colorRes;
    private boolean isGlobalTheme;
    /**
     * False only in the ColorStateList constructor. setMyDynamicColor updates the fill colour only
     * when this is true or mode is 1 to 3.
     */
    private boolean useDynamicColor;
    /**
     * When false, state changes never start or end ripples.
     */
    private boolean useSelector = true;
    /**
     * When true, ripples are drawn without the corner flags. The card constructor sets it from
     * isLegacyVersion.
     */
    private boolean useSimpleRipple = true;

    /**
     * isAnimatorDurationScaleDisabled counts animations as off only when all three of these
     * settings are 0.
     */
    private static final List<String> ANIMATION_SCALE_KEYS = Arrays.asList(
            Settings.Global.WINDOW_ANIMATION_SCALE,
            Settings.Global.TRANSITION_ANIMATION_SCALE,
            Settings.Global.ANIMATOR_DURATION_SCALE);

    /**
     * Checked when a hovered state arrives, so a change applies from the next state change on.
     */
    private boolean hoverEnabled = true;
    /**
     * Transparent end of the highlight fade; for example, with colour 0x80ABCDEF it becomes
     * 0x00ABCDEF.
     */
    private int highlightColorStart = 0;
    /**
     * 15% alpha end of the highlight fade: 0.15 × 255 = 38.25 truncates to 38, giving 0x26ABCDEF.
     */
    private int highlightColorEnd = 0;
    private AnimatorSet animatorSet;
    /**
     * Replaced with the current layer 1 at the start of each highlight call, and may become null
     * there.
     */
    private RoundCornerDrawable highlightDrawable = new RoundCornerDrawable(0, 0);
    /**
     * Bound to the main looper, so the delayed reset in highlight runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public ClickFeedbackDrawable(Context context) {
        // Resolves the default background resource to a single colour, which becomes the highlight
        // colour list.
        this(context, ResourceUtils.getColor(context, getDefaultBackgroundRes(context)));
    }

    public ClickFeedbackDrawable(Context context, int color) {
        // An empty ColorDrawable serves as the background layer.
        this(context, ColorStateList.valueOf(color), new ColorDrawable());
    }

    /**
     * Layer 0 is dr itself when supportsRippleStyle is true. Otherwise it is whatever
     * createRippleLayer returns: either dr or a new RippleDrawable.
     */
    public ClickFeedbackDrawable(Context context, ColorStateList color, Drawable dr) {
        // 构造时指定初始背景
        super(new Drawable[]{supportsRippleStyle(context) ? dr : createRippleLayer(context, color, dr),
                new RoundCornerDrawable(0, 0)});
        // The identity check tells whether createRippleLayer built a new ripple rather than
        // returning dr. It runs right after super, before another construction can replace the
        // static field.
        if (!supportsRippleStyle(context) && getDrawable(0) == sharedRipple) {
            ownRipple = sharedRipple;
        }
        this.context = context;
        if (color == null) {
            throw new IllegalArgumentException(
                    "VivoListViewSelectorDrawable requires a non-null color");
        }
        // The press colour is not applied here; the listener callbacks registered next pass this
        // list to setPressColor.
        this.highlightColorList = color;
        this.useDynamicColor = false;
        // The callbacks read highlightColorList, colorRes and useSimpleRipple, so those fields are
        // assigned before registering.
        registerSystemColorListener(context);
        TorviRiaLog.logDebug("vclickdrawable_6.0.0.5", "vclickdrawable_6.0.0.5");

    }


    public ClickFeedbackDrawable(Context context, int mode, boolean useSelector) {
        // Both layers are separate round-corner rectangles in the default card colour, shaped by
        // mode through createCardBackground.
        super(new Drawable[]{createCardBackground(context, mode), createCardBackground(context, mode)});
        this.context = context;
        setUseSelector(useSelector);
        cornerRadius = ResourceUtils.getDimensionPixelSize(context, TorviRiaDrawableIds.torviria_vclickdrawable_radius);
        setModeCorners(mode);
        // Legacy versions draw ripples without corner clipping; see isLegacyVersion for the
        // thresholds.
        useSimpleRipple = isLegacyVersion(VRomVersion.getMergedRomVersion(context));
        isGlobalTheme = DeviceInfo.isGlobalThemeEnabled(context);
        colorRes = VClickDrawableResources.torviria_vclickdrawable_card_click_background;
        int bgColor = ResourceUtils.getColor(context, colorRes);
        int fillColor = ResourceUtils.getColor(context, VClickDrawableResources.torviria_vclickdrawable_card_default_background);
        // Under a global theme the fill switches to a dedicated resource. If that resolves to 0,
        // the code takes a text colour and passes it through CardStyleUtils.getCardColor.
        if (isGlobalTheme) {
            fillColor = ResourceUtils.getColor(context, VClickDrawableResources.torviria_vclickdrawable_card_click_background_global_theme);
            if (fillColor == 0) {
                fillColor = ResourceUtils.getColor(context, ThemeUtils.getIdentifier(context, "vigour_text_color_primary_light", "color", "vivo"));
                fillColor = CardStyleUtils.getCardColor(context, fillColor);
            }
        }
        // Only the field is stored. Layer 0 keeps the colour from createCardBackground until
        // setFillColor or setModeAndRefresh calls updateDrawables.
        this.fillColor = ColorStateList.valueOf(fillColor);
        this.highlightColorList = ColorStateList.valueOf(bgColor);
        this.useDynamicColor = true;
        registerSystemColorListener(context);
        TorviRiaLog.logDebug("vclickdrawable_6.0.0.5", "vclickdrawable_6.0.0.5");
    }

    /**
     * The overseas bound is inclusive and the other is exclusive. Overseas 6.0 gives true;
     * otherwise 14.5 gives true and 15.0 gives false.
     */
    private boolean isLegacyVersion(float romVersion) {
        return (ReflectionUtils.isOverSeas() && (romVersion <= 6.0f)) ||
                (!ReflectionUtils.isOverSeas()) && romVersion < 15.0f;
    }

    public ClickFeedbackDrawable(Context context, int color, int fColor) {
        // Layer 0 is a plain ColorDrawable of fColor, and layer 1 is an empty round-corner
        // highlight layer.
        super(new Drawable[]{new ColorDrawable(fColor), new RoundCornerDrawable(0, 0)});
        // Kept so setBackgroundColor can recolour layer 0 later.
        this.backgroundDrawable = getDrawable(0);
        this.context = context;
        this.colorRes = color;
        ColorStateList highlightColor = ColorStateList.valueOf(color);
        if (highlightColor == null) {
            throw new IllegalArgumentException(
                    "VivoListViewSelectorDrawable requires a non-null color");
        }
        isGlobalTheme = DeviceInfo.isGlobalThemeEnabled(context);
        // A global theme recolours layer 0 and replaces the highlight colour with the
        // click-background resource.
        if (isGlobalTheme) {
            setBackgroundColor(ResourceUtils.getColor(context, VClickDrawableResources.torviria_vclickdrawable_card_click_background_global_theme));
            highlightColor = ColorStateList.valueOf(ResourceUtils.getColor(context, VClickDrawableResources.torviria_vclickdrawable_card_click_background));
        }
        this.highlightColorList = highlightColor;
        this.useDynamicColor = true;
        registerSystemColorListener(context);
        // Stored only; layer 0 was already coloured with fColor by the super call.
        this.fillColor = ColorStateList.valueOf(fColor);
        TorviRiaLog.logDebug("vclickdrawable_6.0.0.5", "vclickdrawable_6.0.0.5");
    }

    /**
     * Mode 1 rounds all corners, 2 the top pair and 3 the bottom pair. Any other mode gets radius
     * 0 with the bottom flags set. All modes share one radius resource and the default card
     * colour.
     */
    private static Drawable createCardBackground(Context context, int mode) {
        int cornerRadius = ResourceUtils.getDimensionPixelSize(context, TorviRiaDrawableIds.torviria_vclickdrawable_radius);
        int fillColor = ResourceUtils.getColor(context, VClickDrawableResources.torviria_vclickdrawable_card_default_background);
        RoundCornerDrawable dr;
        if (mode == 1) {
            dr = new RoundCornerDrawable(cornerRadius, fillColor);
        } else if (mode == 2) {
            dr = new RoundCornerDrawable(cornerRadius, fillColor);
            dr.setCorners(true, true, false, false);
        } else if (mode == 3) {
            dr = new RoundCornerDrawable(cornerRadius, fillColor);
            dr.setCorners(false, false, true, true);
        } else {
            dr = new RoundCornerDrawable(0, fillColor);
            dr.setCorners(false, false, true, true);
        }
        return dr;
    }

    /**
     * When ripple style is supported, the choice goes by ROM version and the overseas flag.
     * Otherwise detectVos6 chooses between two further resources.
     */
    private static int getDefaultBackgroundRes(Context context) {
        if (supportsRippleStyle(context)) {
            return VRomVersion.isLowerVersion(VRomVersion.getMergedRomVersion(context)) && !ReflectionUtils.isOverSeas() ? VClickDrawableResources.torviria_vclickdrawable_background_rom13_5 : VClickDrawableResources.torviria_vclickdrawable_background_rom15_0;
        } else {
            if (detectVos6(context)) {
                return VClickDrawableResources.torviria_vclickdrawable_background_vos6;
            }
            return VClickDrawableResources.torviria_vclickdrawable_background_vos5;
        }
    }

    private static boolean supportsRippleStyle(Context context) {
        // True on every build that is not overseas. Overseas builds qualify only above 6.0, so 6.0
        // itself gives false.
        return !ReflectionUtils.isOverSeas() || (ReflectionUtils.isOverSeas() && VRomVersion.getMergedRomVersion(context) > 6.0f);
    }

    /**
     * When detectVos6 is true, the background is returned unchanged. Otherwise a RippleDrawable
     * with the given colours and a white ColorDrawable mask is built and stored in the static
     * sharedRipple; the passed background is not its content.
     */
    private static Drawable createRippleLayer(Context context, ColorStateList mHighlightColorList, Drawable mBackground) {
        if (detectVos6(context)) {
            TorviRiaLog.logDebug("vclickdrawable_6.0.0.5", "isVos6");
            return mBackground;
        }
        TorviRiaLog.logDebug("vclickdrawable_6.0.0.5", " not isVos6");
        int color = 0xffffffff;
        sharedRipple = new RippleDrawable(mHighlightColorList,
                null, new ColorDrawable(color));
        return sharedRipple;

    }

    /**
     * True when the merged ROM version is above 5 and the ROM name equals "vos" ignoring case.
     * Each call also overwrites the static vos6Cached.
     */
    private static boolean detectVos6(Context context) {
        float romInt = VRomVersion.getMergedRomVersion(context);
        String strRom = VRomVersion.getRomName();
        vos6Cached = romInt > 5f && "vos".equalsIgnoreCase(strRom);
        return vos6Cached;
    }

    /**
     * Returns null when layer 0 is a ColorDrawable or RippleDrawable, as the colour-based
     * constructors create. Callers then build a new layer instead of reusing it.
     */
    private RoundCornerDrawable getBaseLayer() {
        if (getDrawable(0) instanceof RoundCornerDrawable) {
            return (RoundCornerDrawable) getDrawable(0);
        }
        return null;
    }

    /**
     * Every constructor puts a RoundCornerDrawable at index 1, so this returns null only if layer
     * 1 has been replaced by another type.
     */
    private RoundCornerDrawable getHighlightLayer() {
        if (getDrawable(1) instanceof RoundCornerDrawable) {
            return (RoundCornerDrawable) getDrawable(1);
        }
        return null;
    }

    @Override
    public void setPaddingMode(int mode) {
        super.setPaddingMode(mode);
    }

    @Override
    public boolean setDrawableByLayerId(int id, Drawable drawable) {
        return super.setDrawableByLayerId(id, drawable);
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        // Pruning before drawing skips finished ripples and frees their slots for startRipple's
        // MAX_RIPPLES check.
        removeFinishedRipples();
        final boolean hasRipple = (currentRipple != null);
        final boolean hasRipples = (rippleCount > 0);
        if (!hasRipple && !hasRipples) {
            return;
        }
        final Paint p = preparePaint();
        if (hasRipples) {
            final PaintedElement[] ripples = this.ripples;
            final int count = rippleCount;
            for (int i = 0; i < count; i++) {
                if (hasNoRoundedCorners() || useSimpleRipple) {
                    ripples[i].draw(c, p);
                } else {
                    ripples[i].drawWithFlags(c, p,
                            cornerRadius, roundTopLeft, roundTopRight, roundBottomLeft, roundBottomRight);
                }
            }
        }
        if (hasRipple) {
            if (hasNoRoundedCorners() || useSimpleRipple) {
                currentRipple.draw(c, p);
            } else {
                currentRipple.drawWithFlags(c, p,
                        cornerRadius, roundTopLeft, roundTopRight, roundBottomLeft, roundBottomRight);
            }
        }
    }

    public int getPressAlpha() {
        return pressAlpha;
    }

    /**
     * Reported as translucent whatever the layers hold.
     */
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Returning true makes the framework pass state changes to onStateChange.
     */
    public boolean isStateful() {
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        preparePaint().setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRect(getBounds());
        outline.setAlpha(getAlpha() / 255.0f);
    }

    @Override
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs,
                        Resources.Theme theme) throws XmlPullParserException, IOException {
        // The attributes are obtained before super.inflate consumes the parser and are read after
        // it; the array is recycled at the end.
        final TypedArray a = obtainTypedArray(
                r, theme, attrs, ColorDrawableIds.ColorDrawable);


        // Stack padding mode is set before the layers are inflated.
        setPaddingMode(PADDING_MODE_STACK);
        super.inflate(r, parser, attrs, theme);
        readColorAttributes(a);
        a.recycle();
    }

    /**
     * Only click_color is read, and it is assigned directly. Unlike setPressColor, this leaves
     * pressAlpha and ownRipple unchanged.
     */
    private void readColorAttributes(TypedArray a) throws XmlPullParserException {
        ColorStateList clikcColor = a.getColorStateList(ColorDrawableIds.ColorDrawable_click_color);
        if (clikcColor != null) {
            pressColor = clikcColor;
        }
    }

    private int getCentralPixelColor(Bitmap bitmap) {
        // 获取 Bitmap 的中心像素值
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Rounding half up: a width of 100 gives x = 50, and a width of 101 gives round(50.5) =
        // 51.
        int centerX = Math.round(width / 2.0f);
        int centerY = Math.round(height / 2.0f);
        int pixelValue = getPixelColor(bitmap, centerX, centerY);
        TorviRiaLog.logInfo("vclickdrawable_6.0.0.5", "getCentralPixelColorFromBitmap title pixelValue:" + Integer.toHexString(pixelValue));
        return pixelValue;
    }

    private int getPixelColor(Bitmap bitmap, int x, int y) {
        try {
            return bitmap.getPixel(x, y);
        } catch (Exception e) {
            throw new RuntimeException("Failed to read pixel color from bitmap");
        }
    }

    public void setPressColor(ColorStateList color) {
        // A null colour is rejected before any field changes.
        if (color == null) {
            throw new IllegalArgumentException("color cannot be null");
        }
        pressColor = color;

        // The pressed-state colour is used, or the default colour when no pressed entry exists.
        // For example, 0x33000000 gives pressAlpha 0x33 = 51.
        final int pressedColor = pressColor.getColorForState(new int[]{
                android.R.attr.state_pressed}, pressColor.getDefaultColor());
        pressAlpha = Color.alpha(pressedColor);
        if (DEBUG) {
            TorviRiaLog.logDebug("vclickdrawable_6.0.0.5", "pressColor:" + Integer.toHexString(pressedColor) + "  mPressAlpha:" + pressAlpha + " this:" + this);
        }
        // The own ripple gets both the alpha and the full colour list; without one, only the paint
        // picks up the new colour at the next draw.
        if (ownRipple != null) {
            ownRipple.setAlpha(pressAlpha);
            ownRipple.setColor(color);
        }
        invalidateSelf();
    }

    public void setFillColor(ColorStateList fillColor) {
        // Both layers are rebuilt, so the new default colour shows at once.
        this.fillColor = fillColor;
        updateDrawables();
    }

    private Drawable createBaseLayer() {
        // The base layer is kept when the fill is visible or the OS is older than Q. On Q and
        // above a transparent fill returns null, which empties layer 0.
        if (fillColor.getDefaultColor() != Color.TRANSPARENT || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            RoundCornerDrawable dr = getBaseLayer();
            // A ColorDrawable or RippleDrawable at layer 0 is replaced here by a new round-corner
            // rectangle.
            if (dr == null) {
                dr = new RoundCornerDrawable(cornerRadius, fillColor.getDefaultColor());
                dr.setCorners(roundTopLeft, roundTopRight, roundBottomLeft, roundBottomRight);
            } else {
                dr.setRadiusValue(cornerRadius);
                dr.setFillColor(fillColor.getDefaultColor());
                dr.setCorners(roundTopLeft, roundTopRight, roundBottomLeft, roundBottomRight);
            }
            return dr;
        }
        return null;
    }

    /**
     * The fill is always reset to 0, which clears any highlight colour still showing on layer 1.
     */
    private Drawable createHighlightLayer() {
        RoundCornerDrawable dr = getHighlightLayer();
        if (dr == null) {
            dr = new RoundCornerDrawable(cornerRadius, 0);
            dr.setCorners(roundTopLeft, roundTopRight, roundBottomLeft, roundBottomRight);
        } else {
            dr.setRadiusValue(cornerRadius);
            dr.setFillColor(0);
            dr.setCorners(roundTopLeft, roundTopRight, roundBottomLeft, roundBottomRight);
        }
        return dr;
    }

    private void updateDrawables() {
        // Android M and above replace layers by index; older versions go through layer ids 0 and
        // 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setDrawable(0, createBaseLayer());
            setDrawable(1, createHighlightLayer());
        } else {
            setDrawableByLayerId(0, createBaseLayer());
            setDrawableByLayerId(1, createHighlightLayer());
        }
        invalidateSelf();
    }

    public Paint preparePaint() {
        final Paint p;

        if (paint == null) {
            p = new Paint();
            p.setAntiAlias(true);
            p.setStyle(Paint.Style.FILL);
            paint = p;
        } else {
            p = paint;
        }

        // Looked up for the current drawable state on every call; 0xfff2f2f2 is used when
        // pressColor has no match.
        final int color = pressColor.getColorForState(getState(), 0xfff2f2f2);
        p.setColor(color);
        return p;
    }

    public void setModeAndRefresh(int mode) {
        // Sets the corner flags and mode, then rebuilds both layers with the current cornerRadius.
        setModeCorners(mode);
        updateDrawables();
    }

    /**
     * Only the flags and mode change here; cornerRadius and the layers are left alone.
     */
    private void setModeCorners(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                roundTopLeft = true;
                roundTopRight = true;
                roundBottomLeft = true;
                roundBottomRight = true;
                break;
            case 2: {
                roundTopLeft = true;
                roundTopRight = true;
                roundBottomLeft = false;
                roundBottomRight = false;
            }
            break;
            case 3:
                roundTopLeft = false;
                roundTopRight = false;
                roundBottomLeft = true;
                roundBottomRight = true;
                break;
            default:
                roundTopLeft = false;
                roundTopRight = false;
                roundBottomLeft = false;
                roundBottomRight = false;
                break;
        }
    }

    public void setCornerConfig(int cornerRadius, boolean topLeft, boolean topRight, boolean bottomLeft,
                                boolean bottomRight) {
        // The radius and flags override the mode's corners, and the layers are rebuilt with them.
        this.cornerRadius = cornerRadius;
        roundTopLeft = topLeft;
        roundTopRight = topRight;
        roundBottomLeft = bottomLeft;
        roundBottomRight = bottomRight;
        updateDrawables();
    }

    @Override
    public void jumpToCurrentState() {
        super.jumpToCurrentState();
        if (currentRipple != null) {
            currentRipple.onStart();
        }
        clearRipples();
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean pressed = false;
        boolean focused = false;
        boolean selected = false;
        boolean hovered = false;
        boolean enabled = false;
        boolean activated = false;
        // Collapses the state set into flags. state_active counts as selected, and hovered counts
        // only while hoverEnabled is true.
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused) {
                focused = true;
            } else if (state == android.R.attr.state_pressed) {
                pressed = true;
            } else if (state == android.R.attr.state_hovered) {
                hovered = hoverEnabled;  // hoverEnabled是用于静态卡片设置鼠标悬停效果控制开关
            } else if (state == android.R.attr.state_selected || state == android.R.attr.state_active) {
                selected = true;
            } else if (state == android.R.attr.state_activated) {
                activated = true;
            }
        }
        if (DEBUG) {
            TorviRiaLog.logDebug("vclickdrawable_6.0.0.5", "enabled:" + enabled + " focused:" + focused + " pressed:" + pressed + " hovered:" + hovered +
                    " selected:" + selected + " activated:" + activated + " color:" + Integer.toHexString(pressColor.getColorForState(getState(), 0xfff2f2f2)));
        }

        if (useSelector) {
            // In this branch pressed alone activates the selector. In the other branch only hover,
            // selected or activated do. Every branch also needs enabled.
            if (supportsRippleStyle(context) || vos6Cached) {
                setSelectorActive((enabled && pressed) || (enabled && hovered)
                        || (enabled && selected && activeOnSelected) || (enabled && activated && activeOnSelected));
            } else {
                setSelectorActive((enabled && hovered)
                        || (enabled && selected && activeOnSelected) || (enabled && activated && activeOnSelected));
            }
        }

        // Returns the layers' own result, not whether the selector changed.
        return super.onStateChange(stateSet);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // After the layers take the new bounds, the held ripple and every exiting ripple are
        // reset.
        super.onBoundsChange(bounds);
        final PaintedElement currentRipple = this.currentRipple;
        if (currentRipple != null) {
            currentRipple.reset();
        }
        final int count = rippleCount;
        if (count > 0) {
            final PaintedElement[] ripples = this.ripples;
            for (int i = 0; i < count; i++) {
                ripples[i].reset();
            }
        }
        invalidateSelf();

    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        // Hiding drops every ripple through resetRipple. Showing again, if visibility actually
        // changed, restarts the ripple while the selector is active and then skips pending
        // animations.
        if (!visible) {
            resetRipple();
        } else if (changed) {
            if (selectorActive) {
                startRipple();
            }
            jumpToCurrentState();
        }
        return changed;
    }

    public void setSelectorActive(boolean active) {
        // Public, so callers can force the selector; only a real change starts or ends a ripple.
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug("vclickdrawable_6.0.0.5", this + " setSelectorActive active=" + active + ",mSelectorActive=" + selectorActive);
        }
        if (selectorActive != active) {
            selectorActive = active;
            if (active) {
                startRipple();
            } else {
                endRipple();
            }
        }
    }

    private boolean hasNoRoundedCorners() {
        return !roundTopLeft && !roundTopRight && !roundBottomLeft && !roundBottomRight;
    }

    /**
     * Stable compaction: with count 3 and [A, B finished, C], the array becomes [A, C, null] and
     * the count becomes 2. With count 0 the loops do not touch a null array.
     */
    private void removeFinishedRipples() {
        final PaintedElement[] ripples = this.ripples;
        final int count = rippleCount;
        int i = 0, j = 0;
        // remove finished ripples
        for (; i < count; i++) {
            final PaintedElement ripple = ripples[i];
            if (ripple.isVisible()) {
                ripples[j++] = ripple;
            }
        }
        for (i = j; i < count; i++) {
            ripples[i] = null;
        }
        rippleCount = j;
    }

    private void startRipple() {
        // With ten exiting ripples still alive, a new press is ignored until draw prunes some.
        if (rippleCount >= MAX_RIPPLES) {
            return;
        }
        // The existing ripple object is reused and restarted instead of being replaced.
        if (currentRipple == null) {
            currentRipple = new PressRipple(this, rippleBounded);
        }
        currentRipple.setStartRadius(startRadius);
        currentRipple.setEnterInterpolator(enterInterpolator);
        currentRipple.setOpacity(opacity);
        currentRipple.restart();
        currentRipple.enter();
    }

    /**
     * The held ripple becomes the newest exiting ripple, takes its exit settings and starts
     * exiting; a later press creates a fresh one.
     */
    private void endRipple() {
        if (currentRipple != null) {
            if (ripples == null) {
                ripples = new PaintedElement[MAX_RIPPLES];
            }
            ripples[rippleCount++] = currentRipple;
            if (currentRipple != null) {
                currentRipple.setEndRadius(endRadius);
                currentRipple.setExitInterpolator(exitInterpolator);
                currentRipple.setOpacity(opacity);
            }
            currentRipple.exit();
            currentRipple = null;
        }
    }

    private void resetRipple() {
        // The selector flag is cleared only when a held ripple existed, so setSelectorActive(true)
        // can start again afterwards.
        if (currentRipple != null) {
            currentRipple.onStart();
            currentRipple = null;
            selectorActive = false;
        }
        clearRipples();
    }

    /**
     * The array can be null only while the count is 0, so the loop is never reached on null.
     */
    private void clearRipples() {
        final int count = this.rippleCount;
        final PaintedElement[] ripples = this.ripples;
        for (int i = 0; i < count; i++) {
            ripples[i].onStart();
        }
        if (ripples != null) {
            Arrays.fill(ripples, 0, count, null);
        }
        rippleCount = 0;
        invalidateNow(false);
    }


    /**
     * The argument is ignored; super.invalidateSelf always runs on the calling thread.
     */
    public void invalidateNow(boolean subThread) {
        super.invalidateSelf();
    }


     /**
      * Without a theme the attributes come from the Resources alone, with no theme resolution.
      */
     static TypedArray obtainTypedArray(Resources r,
                                               Resources.Theme theme, AttributeSet set, int[] attrs) {
        if (theme == null) {
            return r.obtainAttributes(set, attrs);
        }
        return theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    public void setUseSelector(boolean useSelector) {
        this.useSelector = useSelector;
    }

    public void setActiveOnSelected(boolean activeOnSelected) {
        this.activeOnSelected = activeOnSelected;
    }

    public void setHoverEnabled(boolean enabled) {
        this.hoverEnabled = enabled;
    }

    /* 底色定制支持 begin  */

    public void setSystemColorRom14(Context context, boolean systemColorRom14) {
        // Registers the listener again only when the flag actually changes.
        if (isSystemColorRom14 != systemColorRom14) {
            isSystemColorRom14 = systemColorRom14;
            registerSystemColorListener(context);
        }
    }

    @Override
    public void invalidateSelf() {
        invalidateNow(true);
    }

    public void registerSystemColorListener(final Context context) {
        // Each callback sets pressColor, through setPressColor, and highlightColor. The highlight
        // colour keeps a colour's RGB and scales its own alpha: 255 × 0.15 = 38.25 truncates to
        // 38.
        VThemeIconUtils.a(context, isSystemColorRom14, new VThemeIconUtils.ISystemColorRom14() {

            @Override
            public void setSystemColorNightModeRom14(int[] systemColor14) {
                // Defaults are applied first; the highlight then comes from entry 2 of the system
                // colours after VThemeIconUtils.g.
                setViewDefaultColor();
                int color = VThemeIconUtils.g(systemColor14[2]);
                // 按比例缩放该颜色自身的透明度
                highlightColor = (int) (Color.alpha(color) * 0.15f) << 24 | 0xffffff & color;
            }

            @Override
            public void setSystemColorRom13AndLess(float version) {
                setPressColor(highlightColorList);
                highlightColor = resolveHighlightColor();
            }

            @Override
            public void setSystemColorByDayModeRom14(int[] systemColor14) {
                setViewDefaultColor();
                int color = systemColor14[2];
                highlightColor = (int) (Color.alpha(color) * 0.15f) << 24 | 0xffffff & color;
            }

            @Override
            public void setViewDefaultColor() {
                // Under a global theme the press colour is the centre pixel of a theme drawable,
                // and any failure falls back to a theme colour list. Otherwise colorRes is
                // resolved, and when it resolves to 0 the value of colorRes itself is used.
                if (DeviceInfo.isGlobalThemeEnabled(context)) {
                    int defColor;
                    String key = "vigour_preference_unround_bg_selected_light";
                    int defBgColorRes = useSimpleRipple ? VClickDrawableResources.torviria_vclickdrawable_background_rom13_5 : VClickDrawableResources.torviria_vclickdrawable_background_rom15_0;
                    try {
                        if (backgroundBitmap == null) {
                            // Decoded only on the first call; later calls reuse the cached bitmap.
                            backgroundBitmap = BitmapFactory.decodeResource(ClickFeedbackDrawable.this.context.getResources(), ThemeUtils.getThemeResId(ClickFeedbackDrawable.this.context, VClickDrawableResources.torviria_vclickdrawable_background_rom13_5, true, key, "drawable", "vivo"));
                        }
                        defColor = getCentralPixelColor(backgroundBitmap);
                        setPressColor(ColorStateList.valueOf(defColor));
                    } catch (Exception e) {
                        TorviRiaLog.logDebugWithException("vclickdrawable_6.0.0.5", "vigour_preference_unround_light not found:", e);
                        setPressColor(ResourceUtils.getColorStateList(context, ThemeUtils.getThemeResId(context, defBgColorRes, true, "vigour_color_list_selector_background", "color", "vivo")));
                    }
                } else {
                    if (colorRes != 0) {
                        int color = ResourceUtils.getColor(context, colorRes);
                        setPressColor(ColorStateList.valueOf(color == 0 ? colorRes : color));
                    } else {
                        setPressColor(highlightColorList);
                    }
                }
                highlightColor = resolveHighlightColor();
            }

            @Override
            public void setMyDynamicColor() {
                int defColorRes;
                if (detectVos6(ClickFeedbackDrawable.this.context)) {
                    // The fill changes only for dynamic-colour instances or modes 1 to 3;
                    // setFillColor then rebuilds the layers.
                    if (useDynamicColor || mode == 1 || mode == 2 || mode == 3) {
                        defColorRes = VThemeIconUtils.J;
                        int color = VThemeIconUtils.a(context, VThemeIconUtils.x, defColorRes);
                        ClickFeedbackDrawable.this.fillColor = ColorStateList.valueOf(color);
                        setFillColor(ClickFeedbackDrawable.this.fillColor);
                    }
                    defColorRes = VThemeIconUtils.H;
                    int color = VThemeIconUtils.a(context, VThemeIconUtils.x, defColorRes);
                    setPressColor(ColorStateList.valueOf(color));
                } else {
                    defColorRes = VThemeIconUtils.G;
                    int color = VThemeIconUtils.a(context, VThemeIconUtils.x, defColorRes);
                    setPressColor(ColorStateList.valueOf(color));
                }
                int color = VThemeIconUtils.a(ClickFeedbackDrawable.this.context, VThemeIconUtils.w, VThemeIconUtils.C);
                highlightColor = (int) (Color.alpha(color) * 0.15f) << 24 | 0xffffff & color;
            }

            @Override
            public void setMyDynamicColorNightMode() {
                int defColorRes;
                if (detectVos6(ClickFeedbackDrawable.this.context)) {
                    defColorRes = VThemeIconUtils.B;
                    int color = VThemeIconUtils.a(context, VThemeIconUtils.x, defColorRes);
                    setPressColor(ColorStateList.valueOf(color));
                } else {
                    ClickFeedbackDrawable.this.setPressColor(highlightColorList);
                }
                defColorRes = VThemeIconUtils.G;
                int color = VThemeIconUtils.a(ClickFeedbackDrawable.this.context, VThemeIconUtils.w, defColorRes);
                highlightColor = (int) (Color.alpha(color) * 0.2f) << 24 | 0xffffff & color;
            }
        });
    }

    public boolean highlight(int mColor) {
        // A colour of 0 means the stored highlightColor is used.
        if (mColor == 0) {
            mColor = getHighlightColor();
        }
        highlightColorStart = blendAlpha(0f, mColor); // 0. 透明
        highlightColorEnd = blendAlpha(15f / 100f, mColor); // 15% 不透明
        highlightDrawable = getHighlightLayer(); // 高亮显示层
        boolean highlightBackgroundInternal = isAnimatorDurationScaleDisabled();
        TorviRiaLog.logDebug("vclickdrawable_6.0.0.5", "highlightBackgroundInternal: animatorDurationScaleDisable = "
                + highlightBackgroundInternal
                + ";mHighlightColorStart = " + highlightColorStart
                + ";mHighlightColorEnd = " + highlightColorEnd
                + ";mColorDrawale = " + highlightDrawable);

        // Returns false, with nothing animated, when layer 1 is not a round-corner drawable.
        if (highlightDrawable == null) return false;

        // With all animation scales at 0, the end colour is shown at once and cleared 700 ms later
        // on the main thread.
        if (highlightBackgroundInternal) {
            highlightDrawable.setFillColor(highlightColorEnd);
            setHighlightLayer(highlightDrawable);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    highlightDrawable.setFillColor(0);
                    setHighlightLayer(highlightDrawable);
                }
            }, 700);
            return true;
        }

        // 动画
        animatorSet = new AnimatorSet();
        // enter
        PathInterpolator enterInterpolator = new PathInterpolator(0.25f, 0.1f, 0.25f, 0.1f);
        // ofArgb interpolates each channel, so the RGB stays fixed while alpha goes from 0 to 38.
        ValueAnimator enterAnimator = ValueAnimator.ofArgb(highlightColorStart, highlightColorEnd);
        enterAnimator.setInterpolator(enterInterpolator);
        enterAnimator.setDuration(350);
        enterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                highlightDrawable.setFillColor((Integer) animation.getAnimatedValue());
                setHighlightLayer(highlightDrawable);
            }
        });
        enterAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            // A cancelled fade-in clears the layer right away.
            @Override
            public void onAnimationCancel(Animator animation) {
                if (highlightDrawable != null) {
                    highlightDrawable.setFillColor(0);
                    setHighlightLayer(highlightDrawable);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });


        // exit
        PathInterpolator exitInterpolator = new PathInterpolator(0.33f, 0f, 0.67f, 1f);
        // Runs in reverse, from the 15% colour back to transparent.
        ValueAnimator exitAnimator = ValueAnimator.ofArgb(highlightColorEnd, highlightColorStart);
        exitAnimator.setInterpolator(exitInterpolator);
        exitAnimator.setDuration(350);
        exitAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                highlightDrawable.setFillColor((int) animation.getAnimatedValue());
                setHighlightLayer(highlightDrawable);
            }
        });
        exitAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Sets exactly 0 at the end, leaving the layer fully clear after the fade.
                if (highlightDrawable != null) {
                    highlightDrawable.setFillColor(0);
                    setHighlightLayer(highlightDrawable);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (highlightDrawable != null) {
                    highlightDrawable.setFillColor(0);
                    setHighlightLayer(highlightDrawable);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // animatorSet play
        animatorSet.playSequentially(enterAnimator, exitAnimator);
        animatorSet.start();
        return true;
    }

    public boolean highlight() {
        return highlight(0);
    }

    private boolean isAnimatorDurationScaleDisabled() {
        // An unset key counts as 1. Any positive scale means animations run: window 0, transition
        // 0, animator 0.5 gives false.
        for (String key : ANIMATION_SCALE_KEYS) {
            final float value = Settings.Global.getFloat(this.context.getContentResolver(), key, 1);
            if (value > 0) return false;
        }
        return true;
    }

    private int blendAlpha(float sourceAlpha, int color) {
        // The alpha is clamped to 0–255 and truncated, and the input colour's own alpha is
        // discarded: 0.15 with 0x80ABCDEF gives 0x26ABCDEF.
        int a = Math.min(255, Math.max(0, (int) (sourceAlpha * 0xff)));
        return a << 24 | (color & 0x00ffffff);
    }

    private void setHighlightLayer(Drawable mColorDrawable) {
        // The same drawable is set again and then invalidated, so each fill change is redrawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setDrawable(1, mColorDrawable);
        } else {
            setDrawableByLayerId(1, mColorDrawable);
        }
        invalidateSelf();
    }

    private int getHighlightColor() {
        return highlightColor;
    }

    private int resolveHighlightColor() {
        int res = 0;
        // Refreshes isGlobalTheme as a side effect. A global theme tries a named theme colour
        // first.
        isGlobalTheme = DeviceInfo.isGlobalThemeEnabled(context);
        if (isGlobalTheme) {
            res = ResourceUtils.getResourceId(context, "color_list_item_background_highlight", "color", "vivo");
        }
        // Without a valid theme id, the choice goes by ROM version: 15.0 and above use the rom15
        // resource, anything lower the rom13_5 one.
        if (!ResourceUtils.isValidResourceId(res)) {
            if (VRomVersion.getMergedRomVersion(context) >= 15.0f) {
                res = VClickDrawableResources.torviria_vclickdrawable_item_high_light_background_rom15_0;
            } else {
                res = VClickDrawableResources.torviria_vclickdrawable_item_high_light_background_rom13_5;
            }
        }
        return ResourceUtils.getColor(context, res);
    }

    public void setBackgroundColor(int bgColor) {
        // Only a ColorDrawable background, as made by the (Context, int, int) constructor, is
        // recoloured; otherwise the call does nothing.
        if (backgroundDrawable != null) {
            if (backgroundDrawable instanceof ColorDrawable) {
                ((ColorDrawable) backgroundDrawable).setColor(bgColor);
            }
        }
    }
    /* 底色定制支持 end  */
}
