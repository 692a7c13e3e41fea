/*
 * A seekbar view base built on IUniqueSeekbar. It adds colours taken from the theme, custom thumb
 * and tick drawables, a rubber-band stretch past either end of the track, and a toast placed above
 * the progress point. The constructor reads dimensions, attributes and subclass setup. Then
 * setColorFromSystem routes to day, night or default colour methods that end in changeThumbColor,
 * changeProgressColor, changeToastColor or applyTickColors. Mode flags for each part decide
 * whether a caller's colour or drawable survives those theme refreshes. During a drag,
 * trackStretchEvent measures how far the finger is past an end, getDampingDistance damps it,
 * setStartEndStretchWidth stores it and stretchTrackAnimator resizes track and thumb, while
 * startReboundAnimator springs them back; geometry changes funnel into updateThumbAndTrackPos.
 */
package com.torviria.widget.vgearseekbar;

import com.baidu.AppConfig3;
import com.baidu.ColorResolver;
import com.baidu.ColorUtils6;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.AnimationBase;
import com.baidu.ColorResolver2;
import com.baidu.DeviceUtils;
import com.baidu.FlagProvider;
import com.baidu.FloatHolder;
import com.baidu.G2RoundRectHelper;
import com.baidu.ObserverRegistry;
import com.baidu.TorviRiaDebug;
import com.baidu.TorviRiaLog;
import com.baidu.ReflectionUtils;
import com.baidu.ResourceUtils;
import com.baidu.SeekBarThumbDrawable;
import com.baidu.TorviRiaSeekbarColors;
import com.baidu.SeekbarResources;
import com.baidu.SeekbarDrawableUtil;
import com.baidu.SeekbarProgressDelegate;
import com.baidu.SeekbarResIds;
import com.baidu.SeekbarStyleable;
import com.baidu.DynamicAnimation;
import com.baidu.StringUtils8;
import com.baidu.TalkbackCallback;
import com.baidu.TextProvider2;
import com.baidu.TextProvider4;
import com.baidu.ThemeResources;
import com.baidu.VSeekbarChangeListener;
import com.baidu.ViewUtils;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.resmap.ResMapManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps all widget state in public fields, so subclasses can read and set it directly; the
 * abstract methods near the end are left to the concrete bar.
 */
public abstract class VBaseSeekbar extends IUniqueSeekbar implements SeekbarProgressDelegate {
    private static final String TAG = "VBaseSeekbar_6.0.2.3";
    /**
     * Mask bitmap for drawCircleRectGlobalThemeOrCustom; makeCircleSrc recycles the previous
     * instance before storing a new one, and resetSrcBitmap replaces it when the size changes.
     */
    public Bitmap srcBitmap;
    public int restoreValue;
    /**
     * Track heights derived in resetSrcBitmap: midHeight is the mean of the min and max track
     * heights, and upperHeight is the mean of midHeight and the max, used as the mask bitmap
     * height.
     */
    public int midHeight;
    public int upperHeight;
    /**
     * Spring animation that shrinks a stretch back; fastStretchInterceptAnimator cancels it when
     * new stretch tracking starts.
     */
    public DynamicAnimation reboundAnimator;
    public Drawable customThumb;
    public float returnX;
    public String broadcastComponent;
    public TalkbackCallback talkbackCallback;
    /**
     * Screen x of the inner ends of the track, padding excluded, captured by initSeekbarBound;
     * trackStretchEvent compares the raw touch x against them to detect a drag past an end.
     */
    public float seekbarEndX;
    public boolean animateOnEnable;
    public float seekbarStartX;
    /**
     * Raw x of the drag when it first reached an end from inside the range; 0 means the track end
     * itself (seekbarStartX or seekbarEndX) is the reference instead.
     */
    public float stretchDownX;
    public float trackDownRawX;
    public SeekBarThumbDrawable stretchThumbDrawable;
    /**
     * While this runs, initSeekbarBound and trackStretchEvent leave the stored bounds and the
     * stretch untouched.
     */
    public ValueAnimator stretchAnimator;
    /**
     * Copy of the fill paint colour, refreshed by updatePaintColor just before updateEffectColor
     * runs.
     */
    public int effectColor;
    /**
     * Last colour passed to changeThumbColor, applied again by setThumb so that a newly set custom
     * thumb picks up the current tint.
     */
    public int lastThumbColor;
    /**
     * Heights captured when doStrengthenThumbAnimator starts; each frame interpolates from them.
     */
    public int startTrackHeight;
    public int startThumbHeight;
    /**
     * Height in px of the progress track as drawn now; stretch and shrink animations change it,
     * and onAttachedToWindow and setMinHeight reset it.
     */
    public int currentTrackHeight;
    public Drawable customProgressDrawable;
    /**
     * Cached progress LayerDrawable whose layer 0 gets the background height;
     * onConfigurationChanged clears it, so the next changeProgressBgHeight looks the drawable up
     * again.
     */
    public LayerDrawable progressLayer;
    public Vibrator vibrator;
    /**
     * Upper bound on the height of the gesture exclusion rect: updateGestureExclusionRects grows
     * the thumb rect to the smaller of this value and the view height.
     */
    public int maxHeightLimit;
    public FlagProvider customLogicListener;
    public Drawable customTickMark;
    /**
     * Value object driven by the rebound spring; it is reset to 0 before each rebound.
     */
    public FloatHolder reboundValue;
    public PathInterpolator defaultAnimInterpolator;
    public Drawable thumb;
    public int customToastColor;
    public Drawable tickMark;
    /**
     * State-list thumb used when the global theme is active; its presence at construction sets
     * thumbStateListActive, which turns off the stretch effect and the drawn thumb.
     */
    public StateListDrawable thumbStateList;
    public ValueAnimator thumbAnimator;
    /**
     * Horizontal offset used when drawing a thumb that is not a SeekBarThumbDrawable;
     * setThumbInternal sets it to half the thumb's intrinsic width, or to 0 when progress is not
     * centred in the thumb.
     */
    public int thumbOffset;
    public LayerDrawable customProgressLayer;
    public ValueAnimator strengthenAnimator;
    public PathInterpolator strengthenInterpolator;
    /**
     * Current thumb height in px; the stretch, rebound and shrink code animate it, and
     * getThumbInnerRadius derives the inner circle from it.
     */
    public int thumbSize;
    public View startStretchView;
    public int thumbWidth;
    public View endStretchView;
    public int stretchThumbRadius;
    public int defaultThumbWidth;
    public int defaultThumbHeight;
    /**
     * Drawables built from theme colours; restoreOriginProgressDrawable and restoreOriginThumb put
     * them back when the custom modes are cleared.
     */
    public Drawable originProgressDrawable;
    public Drawable originThumb;
    public VSeekbarChangeListener seekBarChangeListener;
    public TextView toastTextView;
    public VigourSeekbar.VigourSeekbarListener vigourSeekBarListener;
    public VAbsSeekbar.VAbsSeekbarListener absSeekBarListener;
    /**
     * Rects passed by a caller to setSystemGestureExclusionRects; they are merged with the thumb's
     * rect rather than replaced by it.
     */
    public List<Rect> systemGestureRects = Collections.emptyList();
    /**
     * Reused containers, so updateGestureExclusionRects, which runs on every thumb placement, does
     * not allocate.
     */
    public final List<Rect> gestureRects = new ArrayList<>();
    public final Rect gestureRect = new Rect();
    public int realMin;
    public int extraHeight;
    /**
     * Amount a negative minimum was shifted by: setMin(-10) stores 10 here and uses 0, and setMax
     * then adds 10 to keep the width of the range.
     */
    public int minOffset;
    public boolean useDisableAlpha;
    public boolean allowDispatchTouch;
    public boolean touchable;
    public int thumbPosition;
    /**
     * Three-slot colour array passed to SeekbarDrawableUtil.applyLayerColors; changeProgressColor
     * fills it in the order background, progress, secondary.
     */
    public final int[] colorCache;
    /**
     * Integer.MIN_VALUE in these colour fields means not set; setEnableBackgroundCorner replaces
     * an unset colour with a resource colour.
     */
    public int progressColor;
    public int progressColorSecond;
    public int progressColorThird;
    public int bgColor;
    public int trackColor;
    public int trackColorSecond;
    public int thumbColor;
    /**
     * Each part (thumb, progress, tick) has a colour mode and a drawable mode; the setters turn
     * one on and the other off, and while either is on, theme colour changes keep the caller's
     * choice instead of building new drawables.
     */
    public boolean thumbColorMode;
    public boolean thumbDrawableMode;
    public boolean progressColorMode;
    public boolean progressDrawableMode;
    public boolean tickColorMode;
    public boolean tickDrawableMode;
    public int tickColor;
    public int tickColorSecond;
    public Drawable tickColorDrawable;
    public boolean followSystemColor;
    public boolean customToastColorEnabled;
    public int thumbColorSecond;
    public int thumbColorFirst;
    /**
     * Both are -1 until onAttachedToWindow reads them from resources or setMaxHeight and
     * setMinHeight set them.
     */
    public int maxTrackHeight;
    public int minTrackHeight;
    public boolean cornerRadiusEnabled;
    /**
     * Toast hosting: a root layout or a custom anchor hosts toastView inside the view tree, or
     * else a popup window may show it; isShow checks the popup first, then the view's visibility.
     */
    public FrameLayout toastRootLayout;
    public ViewGroup customAnchor;
    public PopupWindow toastPopup;
    public View toastView;
    public boolean toastAnchored;
    public boolean toastDismissed;
    public boolean continuousMode;
    public boolean compatible;
    public boolean forceSeekbarChange;
    public boolean rtlMirror;
    /**
     * Limits in px on how far the toast may hang past the seekbar's left or right side; 0 or less
     * turns a limit off, and -1 is the default.
     */
    public int toastLeftOverSeekbar;
    public int toastRightOverSeekbar;
    public StringBuilder textBuilder;
    public boolean allowStretch;
    /**
     * stretching is true while a drag is past an end; reboundRunning is true from the start of the
     * rebound spring until its end listener clears both flags.
     */
    public boolean stretching;
    public boolean reboundRunning;
    public boolean vigourStyle;
    /**
     * Extra px drawn past the track: startStretchWidth holds the stretch past the minimum-progress
     * end and endStretchWidth the stretch past the maximum end. setStartEndStretchWidth caps each
     * one, and their sum is getStretchWidth.
     */
    public int startStretchWidth;
    public int endStretchWidth;
    /**
     * True when the current stretch is past the minimum-progress end and false past the maximum
     * end; an LTR drag past the left end or an RTL drag past the right end gives true.
     */
    public boolean stretchRtl;
    public float dragThreshold;
    public boolean shrinkDisabled;
    public long defaultDuration;
    public long strengthenDuration;
    /**
     * Raw px of the drag past the end, before damping; getDampingDistance turns it into the drawn
     * stretch.
     */
    public int stretchDistance;
    public boolean useAllCallbackForAccessibility;
    public boolean progressInThumbCenter;
    /**
     * Set by initSeekbarBound when progress sits exactly at min or max, and consumed once by
     * initStretchDownX, so the down position is recorded only on the first event at an edge.
     */
    public boolean atEdgeFlag;
    public int stretchStartTrackHeight;
    public int stretchStartThumbHeight;
    /**
     * Lets fastStretchInterceptAnimator take the stretch start heights only once when it cancels a
     * running thumb animation during a stretch.
     */
    public boolean reboundPending;
    /**
     * Damping rates: stretchRateMin applies while there is no stretch yet, and stretchRate moves
     * toward stretchRateMax as the stretch widens. The max is the smaller value (0.03 against 0.08
     * when isVos is false), so the track gives less the further it is already stretched.
     */
    public final float stretchRateMin;
    public final float stretchRateMax;
    public float stretchRate;
    /**
     * Set once a start or end icon view is supplied; they decide which max stretch distance
     * applies and which touches isDownInSeekbar accepts.
     */
    public boolean hasStartStretchView;
    public boolean hasEndStretchView;
    /**
     * Scratch objects reused by drawCircleRectOther for the progress rect and its path, so drawing
     * does not allocate.
     */
    public final Path clipPath;
    public final float[] cornerRadii;
    public final RectF trackRect;
    public boolean vibrationEnabled;
    /**
     * Left edge of the thumb bounds, set by setStretchThumbPos; drawThumb adds it when translating
     * a SeekBarThumbDrawable.
     */
    public int thumbLeft;
    /**
     * When true, changeThumbColor tints the custom thumb with an SRC_IN colour filter.
     */
    public boolean thumbCustomTint;
    public Context appContext;
    public boolean globalTheme;
    /**
     * Context used for most resource and theme lookups; under a global colour override it is
     * loaded through ResMapManager with an isolated theme colour XML.
     */
    public Context resContext;
    public boolean roundCorners;
    public int maxStretchHeight;
    public int minStretchHeight;
    /**
     * Target heights while stretching: the right one for track and thumb past the max end, the
     * left one for the background past the min end.
     */
    public final int rightStretchingHeight;
    public final int leftStretchingHeight;
    /**
     * Max stretch in px: the first applies when the stretched end has an icon view, the second
     * when it has none.
     */
    public int maxStretchDistance;
    public int maxStretchDistanceNoIcon;
    public int toastRightPadding;
    public int toastLeftPadding;
    public int toastMarginY;
    public int thumbStandardSize;
    public int seekPaddingLeft;
    /**
     * Inner circle diameters for the stretch thumb; getThumbInnerRadius interpolates between start
     * and end, and incrementalSize is the thumb growth it uses as the scale when progress is
     * hidden.
     */
    public final int thumbInnerStartSize;
    public final int incrementalSize;
    public final int thumbInnerEndSize;
    public final int enlargedThumbInnerEndSize;
    public int defaultTickColor;
    public boolean followRadius;
    public AccessibilityManager accessibilityManager;
    /**
     * fillPaint paints the progress part and the mask, and strokePaint paints the background track
     * in drawCircleRectOther; updatePaintColor sets both colours.
     */
    public Paint fillPaint;
    public Paint strokePaint;
    /**
     * Fixed at construction: true when the global theme is on and a state-list thumb exists.
     */
    public boolean thumbStateListActive;
    /**
     * Height of the background track layer; during a stretch past the min end it grows toward
     * leftStretchingHeight.
     */
    public int currentBgHeight;

    public VBaseSeekbar(Context context) {
        this(context, (AttributeSet) null);
    }

    public VBaseSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VBaseSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Sets defaults and reads resource dimensions, then runs initAttributes, creates the paints
     * and calls initVSeekbar. The paints must exist before any colour setter runs.
     * thumbStateListActive is computed after initVSeekbar, so a state list set there counts.
     * Colours are resolved last, once the thumb drawable and the modes are known.
     */
    public VBaseSeekbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.realMin = 0;
        this.extraHeight = 0;
        this.minOffset = 0;
        this.useDisableAlpha = true;
        this.allowDispatchTouch = false;
        this.touchable = true;
        this.thumbPosition = 0;
        this.colorCache = new int[3];
        this.progressColor = Integer.MIN_VALUE;
        this.progressColorSecond = Integer.MIN_VALUE;
        this.progressColorThird = Integer.MIN_VALUE;
        this.bgColor = Integer.MIN_VALUE;
        this.trackColor = Integer.MIN_VALUE;
        this.trackColorSecond = Integer.MIN_VALUE;
        this.thumbColor = Integer.MIN_VALUE;
        this.thumbColorMode = false;
        this.thumbDrawableMode = false;
        this.progressColorMode = false;
        this.progressDrawableMode = false;
        this.tickColorMode = false;
        this.tickDrawableMode = false;
        this.tickColor = -1;
        this.tickColorSecond = -1;
        this.tickColorDrawable = null;
        this.followSystemColor = VThemeIconUtils.d();
        this.customToastColorEnabled = false;
        this.thumbColorSecond = Integer.MIN_VALUE;
        this.thumbColorFirst = Integer.MIN_VALUE;
        this.maxTrackHeight = -1;
        this.minTrackHeight = -1;
        this.cornerRadiusEnabled = true;
        this.toastRootLayout = null;
        this.customAnchor = null;
        this.toastPopup = null;
        this.toastView = null;
        this.toastAnchored = false;
        this.toastDismissed = false;
        this.continuousMode = false;
        this.compatible = true;
        this.forceSeekbarChange = false;
        this.rtlMirror = true;
        this.toastLeftOverSeekbar = -1;
        this.toastRightOverSeekbar = -1;
        this.textBuilder = new StringBuilder();
        this.allowStretch = true;
        this.stretching = false;
        this.reboundRunning = false;
        this.vigourStyle = true;
        this.startStretchWidth = 0;
        this.endStretchWidth = 0;
        this.stretchRtl = false;
        this.dragThreshold = -10000.0F;
        this.shrinkDisabled = false;
        this.defaultDuration = 200L;
        this.strengthenDuration = 200L;
        this.stretchDistance = 0;
        this.useAllCallbackForAccessibility = true;
        this.progressInThumbCenter = true;
        this.atEdgeFlag = false;
        this.stretchStartTrackHeight = -1;
        this.stretchStartThumbHeight = -1;
        this.reboundPending = true;
        this.stretchRateMin = SeekbarDrawableUtil.isVos ? 0.07F : 0.08F;
        this.stretchRateMax = SeekbarDrawableUtil.isVos ? 0.02F : 0.03F;
        this.stretchRate = this.stretchRateMin;
        this.hasStartStretchView = false;
        this.hasEndStretchView = false;
        this.clipPath = new Path();
        this.cornerRadii = new float[8];
        this.trackRect = new RectF();
        this.vibrationEnabled = true;
        this.thumbLeft = 0;
        this.thumbCustomTint = false;
        this.appContext = context;
        // A global colour override makes resource lookups go through an isolated theme colour XML
        // instead of the plain ResMapManager mapping.
        globalTheme = ColorResolver.isColorOverridden(appContext);
        if (!globalTheme) {
            resContext = ResMapManager.byRomVer(context);
        } else {
            resContext = ResMapManager.byRomVer(context).loadIsolateResourceXml(ThemeResources.global_theme_color);
        }
        this.roundCorners = SeekbarDrawableUtil.isRomAtLeast5Or15(context);
        this.maxStretchHeight = ResourceUtils.getDimensionPixelSize(context, SeekbarResIds.vigour_seekbar_maxHeight);
        this.minStretchHeight = ResourceUtils.getDimensionPixelSize(context, SeekbarResIds.vigour_seekbar_minHeight);
        this.rightStretchingHeight = ResourceUtils.getDimensionPixelSize(context, SeekbarResIds.seekbar_right_stretching_height);
        this.leftStretchingHeight = ResourceUtils.getDimensionPixelSize(context, SeekbarResIds.seekbar_left_stretching_height);
        this.maxStretchDistance = ResourceUtils.getDimensionPixelSize(context, SeekbarResIds.seekbar_max_stretch_distance);
        this.maxStretchDistanceNoIcon = ResourceUtils.getDimensionPixelSize(context, SeekbarResIds.seekbar_max_stretch_distance_no_icon);
        // Both toast edge paddings start equal; setCustomAnchor may replace them with the margin
        // used inside an anchor.
        this.toastLeftPadding = this.toastRightPadding = ResourceUtils.getDimensionPixelSize(context, SeekbarResIds.seekbar_toast_margin_screen);
        this.toastMarginY = ResourceUtils.getDimensionPixelSize(resContext, SeekbarResIds.v_seekbar_margin_toast);
        ResourceUtils.getDimensionPixelSize(context, SeekbarResIds.seekbar_max_stretch_diff_height);
        ResourceUtils.getDimensionPixelSize(context, SeekbarResIds.seekbar_min_stretch_diff_height);
        this.thumbStandardSize = ResourceUtils.getDimensionPixelSize(context, SeekbarResIds.seekbar_thumb_size);
        this.seekPaddingLeft = ResourceUtils.getDimensionPixelSize(context, SeekbarResIds.seek_bar_padding_left);
        ResourceUtils.getDimensionPixelSize(resContext, SeekbarResIds.seekbar_effect_min_padding);
        this.thumbInnerStartSize = ResourceUtils.getDimensionPixelSize(resContext, SeekbarResIds.seekbar_thumb_inner_start_size_rom15_0);
        this.incrementalSize = ResourceUtils.getDimensionPixelSize(resContext, SeekbarResIds.torviria_seekbar_incremental);
        this.thumbInnerEndSize = ResourceUtils.getDimensionPixelSize(resContext, SeekbarResIds.seekbar_thumb_inner_end_size_rom15_0);
        this.enlargedThumbInnerEndSize = ResourceUtils.getDimensionPixelSize(resContext, SeekbarResIds.seekbar_enlarged_thumb_inner_end_size_rom15_0);
        this.defaultTickColor = ResourceUtils.getColor(resContext,
                SeekbarDrawableUtil.isVos ? TorviRiaSeekbarColors.torviria_seekbar_color_seekbar_tick_mark_vos5_0 : TorviRiaSeekbarColors.torviria_seekbar_color_seekbar_tick_mark_rom13_5);
        this.followRadius = VThemeIconUtils.e();
        if (context != null) {
            accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        }
        ReflectionUtils.setViewNightMode(this, 0);

        initAttributes(context, attrs, defStyleAttr, defStyleRes);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The paints already exist here, so subclass setup that sets colours can reach
        // updatePaintColor.
        initVSeekbar();

        this.thumbStateListActive = this.globalTheme && this.thumbStateList != null;

        // Needs thumbStateListActive, since isDrawThumb returns false while a state list is
        // active.
        initStretchThumbDrawable();

        setColorFromSystem();
        TorviRiaDebug.attachBadge(this, "6.0.2.3");
        // Under this compatible, older isVos setup the background starts at half of
        // minStretchHeight (8 px becomes 4); otherwise it starts at the full minStretchHeight.
        this.currentBgHeight = this.compatible && SeekbarDrawableUtil.isVos && !SeekbarDrawableUtil.isVosAbove5Check(resContext) ? this.minStretchHeight / 2 : this.minStretchHeight;
        // Posted because the parent is not yet set while the constructor runs.
        this.setSeekbarClip();
    }

    /**
     * Subclass setup, called from the constructor after the paints exist and before
     * thumbStateListActive and the colours are settled.
     */
    public abstract void initVSeekbar();

    /**
     * Whether the progress part is drawn; it changes the thumb's inner sizing, the draw paths, the
     * layer type and the default colours.
     */
    public abstract boolean isShowProgress();

    public void initExtras() {
    }

    public void initColorEffect() {
    }

    /**
     * True here, so drawCircleRect and setLayerType take the path without a mask unless a subclass
     * returns false.
     */
    public boolean isSupportShowEffectColor() {
        return true;
    }

    /**
     * Hook called from updatePaintColor after effectColor changes.
     */
    public void updateEffectColor() {
    }

    /**
     * Hook run by setCustomAnchor after the anchor is chosen.
     */
    public void initToastView() {
    }

    /**
     * 0 unless stretching; otherwise picks the icon or no-icon distance for the end being
     * stretched, e.g. a stretch past the max end with an end view set returns maxStretchDistance.
     */
    private int getMaxStretchDistance() {
        if (!this.stretching) {
            return 0;
        }
        if (stretchRtl) {
            return hasStartStretchView ? maxStretchDistance : maxStretchDistanceNoIcon;
        }
        return hasEndStretchView ? maxStretchDistance : maxStretchDistanceNoIcon;
    }

    /**
     * Same result as getMaxStretchDistance, made public; setStartEndStretchWidth caps both stretch
     * widths with it, so while not stretching both widths become 0.
     */
    public int getCurrentMaxStretchDistance() {
        if (!this.stretching) {
            return 0;
        }
        if (this.stretchRtl) {
            return this.hasStartStretchView ? maxStretchDistance : maxStretchDistanceNoIcon;
        }
        return this.hasEndStretchView ? maxStretchDistance : maxStretchDistanceNoIcon;
    }

    /**
     * Uses entries 2 and 9 of the array the system colour callback passes: entry 2 colours the
     * thumb, the progress and the toast (with white toast text), and entry 9 both tick colours.
     */
    private void setSeekbarSystemColorByDayModeRom14(int[] systemColor) {
        TorviRiaLog.logDebug(TAG, "setSeekbarSystemColorByDayModeRom14");
        this.changeThumbColor(systemColor[2]);
        this.changeProgressColor(this.resContext.getResources().getColor(TorviRiaSeekbarColors.torviria_seekbar_color_seekbar_background_rom13_5),
                systemColor[2]);
        this.changeToastColor(systemColor[2], false);
        this.applyTickColors(systemColor[9], systemColor[9]);
    }

    /**
     * Like the day variant, but entry 2 goes through VThemeIconUtils.g first, and
     * VThemeIconUtils.b chooses black or white toast text.
     */
    private void setSeekbarSystemColorNightModeRom14(int[] systemColor) {
        TorviRiaLog.logDebug(TAG, "setSeekbarSystemColorNightModeRom14");
        int defaultColor = VThemeIconUtils.g(systemColor[2]);
        this.changeThumbColor(defaultColor);
        this.changeProgressColor(this.resContext.getResources().getColor(TorviRiaSeekbarColors.torviria_seekbar_color_seekbar_background_rom13_5),
                defaultColor);
        this.changeToastColor(defaultColor, VThemeIconUtils.b(systemColor));
        this.applyTickColors(systemColor[9], systemColor[9]);
    }

    /**
     * Tick colours stay as they are on this path; only the thumb, progress and toast change.
     */
    private void setSeekbarSystemColorRom13AndLess(float radius) {
        int defaultColor = VThemeIconUtils.j();
        // -1 means the system color is not followed
        if (defaultColor == -1) {
            return;
        }
        this.changeThumbColor(defaultColor);
        this.changeProgressColor(this.resContext.getResources().getColor(TorviRiaSeekbarColors.torviria_seekbar_color_seekbar_background_rom13_5),
                defaultColor);
        this.changeToastColor(defaultColor, false);
    }

    /**
     * Does nothing unless the stretch effect is allowed. It caches the progress LayerDrawable on
     * first use and sets layer 0's height, which LayerDrawable supports from API 23; older
     * platforms keep the value only in currentBgHeight, which drawCircleRectOther reads.
     */
    public void changeProgressBgHeight(int height) {
        if (!isAllowStretchAnimator()) {
            return;
        }
        this.currentBgHeight = height;
        if (this.progressLayer == null) {
            Drawable drawable = this.getProgressDrawable();
            if (drawable instanceof LayerDrawable) {
                this.progressLayer = (LayerDrawable) drawable;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.progressLayer.setLayerHeight(0, this.currentBgHeight);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.progressLayer.setLayerHeight(0, this.currentBgHeight);
        }
    }

    public void changeProgressColor(int progressColor, int thumbColor) {
        this.changeProgressColor(progressColor, thumbColor, 0);
    }

    /**
     * The outer radius is half of thumbSize and the inner radius comes from getThumbInnerRadius,
     * so calling this after thumbSize changes keeps the ring in proportion.
     */
    public void changeStretchThumbOutInnerSize() {
        if (this.thumb instanceof SeekBarThumbDrawable) {
            ((SeekBarThumbDrawable) this.thumb).setRadii(this.thumbSize / 2.0F, this.getThumbInnerRadius());
        }
    }

    public void changeThumbColor(int color) {
        this.changeThumbColor(color, Integer.MIN_VALUE);
    }

    public void changeThumbRes() {
        if (this.thumb instanceof SeekBarThumbDrawable) {
            this.changeStretchThumbOutInnerSize();
        }
    }

    /**
     * A bar without a tick mark is left alone. Otherwise the tick is replaced with a square shape
     * whose sides are seekbar_gear_width, coloured thumbTickMark, or a resource colour when that
     * is Integer.MIN_VALUE.
     */
    public void changeTickMarkColor(int thumbTickMark, int progressTickMark) {
        if (tickMark == null) {
            return;
        }
        int defTickColor = thumbTickMark;
        if (thumbTickMark == Integer.MIN_VALUE) {
            defTickColor = ResourceUtils.getColor(resContext, TorviRiaSeekbarColors.torviria_seekbar_color_seekbar_tick_mark_rom13_5);
        }
        tickMark = SeekbarDrawableUtil.createRoundedShape(getResources().getDimensionPixelSize(SeekbarResIds.seekbar_gear_width),
                getResources().getDimensionPixelSize(SeekbarResIds.seekbar_gear_width),
                defTickColor, false, 0.0F);
        setTickMarkInternal(tickMark);
    }

    /**
     * textColor -1 lets the three-argument version choose black or white text from
     * isApplyGlobalTheme.
     */
    public void changeToastColor(int progressColor, boolean isApplyGlobalTheme) {
        changeToastColor(progressColor, -1, isApplyGlobalTheme);
    }

    /**
     * Takes the radius level from VThemeIconUtils.i when followRadius is on and isVosBelow7 is
     * false; level 1 falls to the default case of setToastRadius (9 or 8 dp).
     */
    public void checkFollowRadius() {
        if (followRadius && !SeekbarDrawableUtil.isVosBelow7(this.resContext)) {
            this.setToastRadius(VThemeIconUtils.i());
            return;
        }
        this.setToastRadius(1);
    }

    /**
     * Unless allowDispatchTouch is set, a press claims the gesture from the parent, so a scrolling
     * container does not take over a horizontal drag; release hands it back.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!this.allowDispatchTouch) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // ask the parent not to intercept touch events
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    // let the parent intercept touch events again
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Animates from the current heights to minTrackHeight and to originThumb's intrinsic height
     * over strengthenDuration, cancelling a running thumb animation first. The animator is created
     * once and reused; e.g. a start track of 12 and a min of 4 give 8 at value 0.5. originThumb
     * must be non-null while frames run.
     */
    public void doStrengthenThumbAnimator() {
        if (this.thumbDrawableMode) {
            return;
        }
        if (this.thumbAnimator != null && this.thumbAnimator.isRunning()) {
            thumbAnimator.cancel();
        }
        if (strengthenAnimator == null) {
            strengthenAnimator = ValueAnimator.ofFloat(0, 1);
            strengthenAnimator.setInterpolator(strengthenInterpolator);
            strengthenAnimator.setDuration(strengthenDuration);
        }

        startTrackHeight = currentTrackHeight;
        startThumbHeight = thumbSize;
        // The listener is added again after every start, so removing the old ones keeps each run
        // to a single update listener.
        strengthenAnimator.removeAllUpdateListeners();
        strengthenAnimator.start();
        strengthenAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float value = (Float) animation.getAnimatedValue();

                currentTrackHeight = (int) (startTrackHeight + (minTrackHeight - startTrackHeight) * value);
                thumbSize = (int) (startThumbHeight + value * (originThumb
                        .getIntrinsicHeight() - startThumbHeight));

                VBaseSeekbar.this.updateThumbAndTrackPos(getWidth(), getHeight());
            }
        });
    }

    /**
     * Takes the bitmap-mask path only when the effect colour is unsupported and the old draw style
     * applies, the same test setLayerType uses to pick a software layer.
     */
    public void drawCircleRect(Canvas canvas) {
        if (this.fillPaint == null) {
            return;
        }
        if (!isSupportShowEffectColor() && isUseOldDrawStyle()) {
            drawCircleRectGlobalThemeOrCustom(canvas);
        } else {
            drawCircleRectOther(canvas);
        }
    }

    /**
     * Masks what is already on the canvas with a rounded rect through DST_IN, and runs only while
     * the track is taller than minTrackHeight. Width example: a 300 px view with paddings of 20,
     * stretch allowed, thumbSize 24 and no stretch gives 260 + 12 = 272. The mask is rebuilt on
     * each call.
     */
    public void drawCircleRectGlobalThemeOrCustom(Canvas canvas) {
        int srcWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight() + (this.isAllowStretchAnimator() ?
                this.thumbSize / 2 : this.thumbOffset) + this.getStretchWidth();
        if (this.minTrackHeight <= 0 || this.currentTrackHeight <= this.minTrackHeight || srcWidth <= 0) {
            return;
        }
        this.srcBitmap = this.makeCircleSrc(srcWidth, this.currentTrackHeight);
        if (this.srcBitmap == null) {
            return;
        }
        // The mask is centred by default but follows the top of the current progress drawable when
        // there is one, so it lines up with the drawn track.
        int t = (this.getHeight() - this.currentTrackHeight) / 2;
        if (this.getCurrentDrawableCompat() != null) {
            t = this.getCurrentDrawableCompat().getBounds().top;
        }
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        this.fillPaint.reset();
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // In mirrored RTL the mask starts left of the padding by the stretch width plus half the
        // thumb, or by thumbOffset without stretch.
        if (this.isLayoutRtl() && this.rtlMirror) {
            canvas.drawBitmap(srcBitmap, this.getPaddingStart() - (this.isAllowStretchAnimator() ?
                    this.getStretchWidth() + this.thumbSize / 2 : this.thumbOffset), t, this.fillPaint);
        } else {
            canvas.drawBitmap(srcBitmap, this.getPaddingLeft(), t, this.fillPaint);
        }
        this.fillPaint.setXfermode(null);
    }

    /**
     * Draws the background and progress tracks as rounded rects, both extended past the padded
     * area by the start and end stretch widths. The progress ends at endStretchWidth plus
     * canvasWidth times getScale, e.g. width 200 at scale 0.25 with no stretch ends at 50.
     */
    public void drawCircleRectOther(Canvas canvas) {
        if (this.fillPaint == null) {
            return;
        }
        int canvasWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        int save = canvas.save();
        // draw the background track
        float radius = roundCorners ? this.currentBgHeight / 2f : 0;
        int t = (this.getHeight() - this.currentBgHeight) / 2;
        canvas.translate(this.getPaddingStart(), t);
        canvas.drawRoundRect(-this.startStretchWidth, 0, this.endStretchWidth + canvasWidth, this.currentBgHeight, radius, radius, this.strokePaint);

        canvas.restoreToCount(save);

        // draw the progress track
        if (isShowProgress()) {
            save = canvas.save();

            // A resting track uses roundCorners, a grown or stretched one uses
            // cornerRadiusEnabled.
            boolean isCapsul;
            if (this.currentTrackHeight <= this.minTrackHeight && !this.stretching) {
                isCapsul = roundCorners;
            } else {
                isCapsul = cornerRadiusEnabled;
            }
            radius = isCapsul ? this.currentTrackHeight / 2f : 0;
            float top = (this.getHeight() - this.currentTrackHeight) / 2f;
            canvas.translate(this.getPaddingStart(), top);
            float n = this.endStretchWidth + canvasWidth * this.getScale();
            // With progress centred in the thumb, a progress end within half a thumb is hidden
            // under the thumb, so nothing is drawn.
            if (!this.progressInThumbCenter || n > this.thumbSize / 2f) {
                this.clipPath.reset();
                if (!this.progressInThumbCenter) {
                    // When progress is not centred in the thumb, the end is clamped to a quarter
                    // thumb from each side, e.g. a 24 px thumb on width 200 keeps it between 6 and
                    // 194.
                    n = Math.min(Math.max(n, this.thumbSize / 4f), canvasWidth - this.thumbSize / 4f);
                }
                this.trackRect.set(-this.startStretchWidth, 0, n, this.currentTrackHeight);
                // With a thumb colour set, the progress is drawn as a path whose left corners
                // alone are rounded (see setCornerRadii), so its right end is square.
                if (this.thumbColor == 0) {
                    canvas.drawRoundRect(this.trackRect, radius, radius, this.fillPaint);
                } else {
                    setCornerRadii(radius, radius);
                    clipPath.addRoundRect(this.trackRect, this.cornerRadii, Path.Direction.CW);
                    canvas.drawPath(this.clipPath, this.fillPaint);
                }
            }
            canvas.restoreToCount(save);
        }
    }

    /**
     * A SeekBarThumbDrawable is centred vertically from thumbSize and moved by thumbLeft; other
     * thumbs carry their x in the bounds set by setStretchThumbPos and are shifted only by padding
     * and thumbOffset.
     */
    public void drawThumb(Canvas canvas) {
        if (thumb != null) {
            int saveCount = canvas.save();
            float paddingX = thumbSize / 2.0f;
            if (paddingX == 0) {
                paddingX = thumb.getIntrinsicWidth() / 2;
            }
            if (!progressInThumbCenter) {
                // This also clears the thumbOffset field, so later placement math sees 0 too.
                paddingX = thumbOffset = 0;
            }

            if (thumb instanceof SeekBarThumbDrawable) {
                canvas.translate(this.getPaddingStart() - paddingX + thumbLeft, (this.getHeight() - thumbSize) / 2f);
            } else {
                canvas.translate(this.getPaddingStart() - thumbOffset, getPaddingTop());
            }
            thumb.draw(canvas);

            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * Forwards the touch hotspot to the thumb so that its ripple or state follows the finger.
     */
    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        if (this.thumb != null) {
            this.thumb.setHotspot(x, y);
        }
    }

    /**
     * Pushes the view's state to the thumb and the tick mark, and redraws each one only if its
     * look changed.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable thumb = this.thumb;
        if (thumb != null && thumb.isStateful() && thumb.setState(getDrawableState())) {
            invalidateDrawable(thumb);
        }
        Drawable tickMark = this.tickMark;
        if (tickMark != null && tickMark.isStateful() && tickMark.setState(getDrawableState())) {
            invalidateDrawable(tickMark);
        }
    }

    /**
     * The left end in both directions: max under RTL, min under LTR; isAtEndEdge is its mirror.
     */
    public final boolean isAtStartEdge() {
        return this.isLayoutRtl() ? this.isAtMax() : this.isAtMin();
    }

    @Deprecated
    public void enableFollowSystemColor(boolean enable) {
        this.setFollowSystemColor(enable);
    }

    public void enableVibrator(boolean enable) {
        this.vibrationEnabled = enable;
    }

    /**
     * Called at the start of stretch tracking; cancels the rebound and records the heights the
     * stretch interpolates from. It records them on every call while not stretching, and once per
     * stretch, guarded by reboundPending, when a running thumb animation is cancelled during a
     * stretch.
     */
    public void fastStretchInterceptAnimator() {
        if (this.reboundAnimator != null && this.reboundAnimator.isRunning()) {
            this.reboundAnimator.cancel();
        }
        if (this.stretching && this.thumbAnimator != null && this.thumbAnimator.isRunning()) {
            this.thumbAnimator.cancel();
            if (reboundPending) {
                this.stretchStartTrackHeight = this.currentTrackHeight;
                this.stretchStartThumbHeight = this.thumbSize;
                reboundPending = false;
            }
        }
        if (!stretching) {
            this.stretchStartTrackHeight = this.currentTrackHeight;
            this.stretchStartThumbHeight = this.thumbSize;
        }
    }

    /**
     * Sends nothing while accessibility is off or the bar is indeterminate.
     */
    public void sendContentChangeEvent() {
        if (AccessibilityManager.getInstance(this.resContext).isEnabled() && !this.isIndeterminate()) {
            AccessibilityEvent accessibilityEvent = AccessibilityEvent.obtain();
            accessibilityEvent.setAction(Integer.MAX_VALUE);
            accessibilityEvent.setEventType(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
            accessibilityEvent.setContentChangeTypes(64);
            this.sendAccessibilityEventUnchecked(accessibilityEvent);
        }
    }

    /**
     * Below API 29 it uses the current state drawable of the progress drawable; it returns null
     * when there is no progress drawable, which makes changeProgressColor return early.
     */
    public Drawable getCurrentDrawableCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getCurrentDrawable();
        }
        return getProgressDrawable() != null ? getProgressDrawable().getCurrent() : getProgressDrawable();
    }

    /**
     * Maps a raw drag distance d to a damped stretch. With D the current max distance plus
     * gearWidthLimit, the result is D(1 − 100^(−rate·d/D)), which rises fast and then flattens
     * toward D, capped by getMaxStretchDistance. e.g. D 100, rate 0.08 and d 50 give 100^−0.04 ≈
     * 0.832, so 16 px. The result is 0 while not stretching.
     */
    public int getDampingDistance(int stretchDistance) {
        if (!this.isAllowStretchAnimator()) {
            return 0;
        }
        int distance = this.getCurrentMaxStretchDistance() + SeekbarDrawableUtil.gearWidthLimit;
        float stretchWidth = this.getStretchWidth();
        float distanceF = distance;
        // The rate moves linearly from stretchRateMin at no stretch toward stretchRateMax as the
        // current stretch width approaches D.
        this.stretchRate = this.stretchRateMin + stretchWidth / distanceF * (this.stretchRateMax - this.stretchRateMin);
        int offset = (int) (distance * (1.0D - Math.pow(100.0D, -Math.max(0.0F, stretchDistance * this.stretchRate) / distanceF)));
        return Math.min(offset, this.getMaxStretchDistance());
    }

    /**
     * Below API 29 these size getters return fixed heights of 4 dp and 2 dp, or the view width,
     * instead of the platform values.
     */
    public int getMaxHeightCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getMaxHeight();
        }
        return AppConfig3.dp2px(4);
    }

    public int getMaxWidthCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getMaxWidth();
        }
        return getWidth();
    }

    /**
     * The platform minimum exists from API 26, so older systems treat 0 as the minimum.
     */
    public int getMinCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return getMin();
        }
        return 0;
    }

    public int getMinHeightCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getMinHeight();
        }
        return AppConfig3.dp2px(2);
    }

    public int getMinWidthCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getMinWidth();
        }
        return getWidth();
    }

    /**
     * Reads progress straight from the superclass, skipping any getProgress override in this
     * hierarchy.
     */
    public synchronized int getProgressInternal() {
        return super.getProgress();
    }

    public int getRealMin() {
        return this.realMin;
    }

    public float getScale() {
        return getScale(this.getProgress());
    }

    /**
     * The fraction of the range covered, e.g. min 0, max 100 and progress 25 give 0.25; an empty
     * or inverted range gives 0 instead of dividing by zero, and progress outside the range gives
     * values outside 0 to 1.
     */
    public float getScale(float progress) {
        int min = getMinCompat();
        int contentRange = this.getMax() - min;
        return contentRange > 0 ? (progress - min) / contentRange : 0.0F;
    }

    public int getSetMinValue() {
        return this.minOffset;
    }

    /**
     * The sum of both stretch widths, or 0 whenever the stretch effect is not allowed.
     */
    public int getStretchWidth() {
        if (!this.isAllowStretchAnimator()) {
            return 0;
        }
        return this.endStretchWidth + this.startStretchWidth;
    }

    public Drawable getThumb() {
        return this.thumb;
    }

    /**
     * The inner ring size follows thumbSize. With progress shown the fraction is 0 at
     * thumbStandardSize and 1 at maxStretchHeight, clamped at 0: standard 24, max 12 and thumb 18
     * give 0.5, so inner sizes 8 and 4 give (8 + 0.5 × (4 − 8)) / 2 = 3. With progress hidden the
     * fraction is the growth over thumbStandardSize divided by incrementalSize, unclamped, and
     * heads toward enlargedThumbInnerEndSize.
     */
    public float getThumbInnerRadius() {
        int innerEnd;
        float percent;
        if (!isShowProgress()) {
            innerEnd = enlargedThumbInnerEndSize;
            percent = (float) (thumbSize - thumbStandardSize) / incrementalSize;
        } else {
            float progressPercent = (float) (thumbSize - maxStretchHeight) / (thumbStandardSize - maxStretchHeight);
            innerEnd = thumbInnerEndSize;
            percent = Math.max(1.0F - progressPercent, 0.0F);
        }
        int innerStart = thumbInnerStartSize;
        return (innerStart + percent * (innerEnd - innerStart)) / 2.0F;
    }

    public int getThumbOffset() {
        return this.thumbOffset;
    }

    public Drawable getTickMark() {
        return this.tickMark;
    }

    /**
     * Only continuous mode builds a layered track from the three colours; otherwise a fixed level
     * drawable is wrapped together with half of minTrackHeight.
     */
    public Drawable getTintProgressDrawable(int backgroundColor, int secondaryColor, int progressColor) {
        return continuousMode ? SeekbarDrawableUtil.createTrackLayer(resContext, backgroundColor, secondaryColor, progressColor)
                : SeekbarDrawableUtil.wrapTinted(resContext,
                        getResources().getDrawable(SeekbarResources.torviria_seekbar_level_horizontal_light_vos5_0), minTrackHeight / 2);
    }

    /**
     * All three layers come from one colour: the background at alpha 0.38 or 0.3 depending on
     * VThemeIconUtils.c, the secondary at 0.46, the progress at full colour.
     */
    public Drawable getTintProgressDrawable(int color) {
        return getTintProgressDrawable(VThemeIconUtils.c(resContext) ? SeekbarDrawableUtil.withAlpha(color, 0.38F)
                : SeekbarDrawableUtil.withAlpha(color, 0.3F), SeekbarDrawableUtil.withAlpha(color, 0.46F), color);
    }

    /**
     * Returns the toast position relative to its host, with y at the top of the tallest track
     * ((height − maxTrackHeight) / 2). With a custom anchor, x is measured from the anchor's
     * padded start. Otherwise toastRootLayout must be non-null, and in RTL x is measured from the
     * right edge of the screen. LTR example: bar at 40, paddingStart 16, root at 0 and margin 10
     * give 66.
     */
    public int[] getToastLoc(int[] margin) {
        int[] anchor = new int[2];
        int[] bar = new int[2];
        int[] result = new int[2];
        int progressHeight = (this.getHeight() - this.maxTrackHeight) / 2;
        if (this.customAnchor != null) {
            this.customAnchor.getLocationOnScreen(anchor);
            this.getLocationOnScreen(bar);
            result[0] = bar[0] - anchor[0] - this.customAnchor.getPaddingStart()
                    + this.getPaddingStart() + margin[0];
            result[1] = bar[1] - anchor[1] + margin[1] + progressHeight;
            return result;
        } else {
            this.toastRootLayout.getLocationOnScreen(anchor);
            this.getLocationOnScreen(bar);
            if (this.isLayoutRtl()) {
                result[0] = DeviceUtils.getScreenWidth(resContext) - (bar[0] + this.getWidth() - this.getPaddingStart()) + margin[0] - anchor[0];
            } else {
                result[0] = margin[0] + bar[0] + this.getPaddingStart() - anchor[0];
            }

            result[1] = bar[1] + progressHeight + margin[1];
            return result;
        }
    }

    /**
     * Grows the rect around its centre to at least minSize in each direction; an odd shortfall
     * puts the extra pixel at the top or left, e.g. height 10 grown to 15 moves the top up 3 and
     * the bottom down 2.
     */
    public void growRectTo(Rect rect, int minSize) {
        int heightDiff = minSize - rect.height();
        if (heightDiff > 0) {
            rect.top -= (heightDiff + 1) / 2;
            rect.bottom += heightDiff / 2;
        }

        int widthDiff = minSize - rect.width();
        if (widthDiff > 0) {
            rect.left -= (widthDiff + 1) / 2;
            rect.right += widthDiff / 2;
        }
    }

    /**
     * Lets the stretched track, the grown thumb and the toast draw past the parent's bounds and
     * padding.
     */
    public final void applyClipToParent() {
        ViewParent p = this.getParent();
        if (p instanceof ViewGroup) {
            ViewGroup vt = (ViewGroup) p;
            vt.setClipToPadding(false);
            vt.setClipChildren(false);
        }
    }

    /**
     * Clamps the toast x in three stages: inside a custom anchor's padded width first, then within
     * the over-seekbar limits, then inside the screen or anchor edge paddings. e.g. an LTR bar at
     * 100 that is 300 wide, right limit 20, and an 80 px toast at 360: 440 > 420, so the result is
     * 340.
     */
    public int handleTruncationCase(int toastX) {
        int toastWidth = this.toastView.getWidth();
        if (this.customAnchor != null) {
            int anchorWidth = this.customAnchor.getWidth() - this.customAnchor.getPaddingStart();
            if (toastX <= this.toastLeftPadding) {
                return this.toastLeftPadding;
            }
            if (toastX + toastWidth + this.toastRightPadding >= anchorWidth) {
                return anchorWidth - toastWidth - this.toastRightPadding;
            }
        }
        // Under mirrored RTL the over-seekbar limits are measured from the right edge of the
        // screen, so the left and right limits trade places.
        if (this.isLayoutRtl() && this.rtlMirror) {
            if (this.toastRightOverSeekbar > 0) {
                if (toastX + toastWidth > DeviceUtils.getScreenWidth(resContext) - this.getLocationOnScreen()[0] + this.toastRightOverSeekbar) {
                    return DeviceUtils.getScreenWidth(resContext) - this.getLocationOnScreen()[0] + this.toastRightOverSeekbar - toastWidth;
                }
            }

            if (this.toastLeftOverSeekbar > 0) {
                if (toastX < DeviceUtils.getScreenWidth(resContext) - (this.getLocationOnScreen()[0] + this.getWidth() + this.toastLeftOverSeekbar)) {
                    return DeviceUtils.getScreenWidth(resContext) - (this.getLocationOnScreen()[0] + this.getWidth() + this.toastLeftOverSeekbar);
                }
            }
        } else {
            if (this.toastLeftOverSeekbar > 0) {
                if (toastX < this.getLocationOnScreen()[0] - this.toastLeftOverSeekbar) {
                    return this.getLocationOnScreen()[0] - this.toastLeftOverSeekbar;
                }
            }

            if (this.toastRightOverSeekbar > 0) {
                if (toastX + toastWidth > this.getLocationOnScreen()[0] + this.getWidth() + this.toastRightOverSeekbar) {
                    return this.getLocationOnScreen()[0] + this.getWidth() + this.toastRightOverSeekbar - toastWidth;
                }
            }
        }

        // Final clamp: the left padding is checked first; the right check uses the anchor's
        // measured width when an anchor exists, else the screen width.
        if (toastX <= this.toastLeftPadding) {
            toastX = this.toastLeftPadding;
        } else if (this.customAnchor != null) {
            if (toastX + toastWidth + this.toastRightPadding >= this.customAnchor.getMeasuredWidth()) {
                toastX = this.customAnchor.getMeasuredWidth() - toastWidth - this.toastRightPadding;
            }
        } else if (toastX + toastWidth + this.toastRightPadding >= DeviceUtils.getScreenWidth(resContext)) {
            toastX = DeviceUtils.getScreenWidth(resContext) - toastWidth - this.toastRightPadding;
        }

        return toastX;
    }

    /**
     * Day dynamic colours. The compatible older style recolours only the thumb and progress. The
     * other path also sets toast and tick colours, switches to dark base colours when
     * VThemeIconUtils.c is true, and derives the thumb tick at 25% and the progress background at
     * 10% alpha.
     */
    public final void setDynamicColor() {
        TorviRiaLog.logDebug(TAG, " setDynamicColor");
        if (!SeekbarDrawableUtil.isVosAbove5Check(resContext) && this.compatible) {
            int thumbColor = VThemeIconUtils.a(this.resContext, VThemeIconUtils.w, VThemeIconUtils.C);
            this.changeProgressColor(this.progressColor, thumbColor);
            this.changeThumbColor(thumbColor, Integer.MIN_VALUE);
        } else {
            int baseColor = VThemeIconUtils.C;
            int progressColor = VThemeIconUtils.z;
            // use the dark base colors in dark mode
            if (VThemeIconUtils.c(this.resContext)) {
                baseColor = VThemeIconUtils.G;
                progressColor = VThemeIconUtils.H;
            }
            int thumb = VThemeIconUtils.a(this.resContext, VThemeIconUtils.w, baseColor);
            int progress = VThemeIconUtils.a(this.resContext, VThemeIconUtils.x, progressColor);
            int toastTextColor = VThemeIconUtils.a(this.resContext, VThemeIconUtils.w, VThemeIconUtils.K);
            int progressTickMark = VThemeIconUtils.a(this.resContext, VThemeIconUtils.x, VThemeIconUtils.z);
            int thumbTickMark = ColorUtils6.withAlpha(progressTickMark, 0.25F);
            this.changeProgressColor(ColorUtils6.withAlpha(progress, 0.1F), thumb);
            this.changeToastColor(thumb, toastTextColor, false);

            this.applyTickColors(thumbTickMark, progressTickMark);
            this.changeThumbColor(thumb);
        }
    }

    /**
     * Reads three flags, each true when the attribute is absent; the TypedArray is recycled as the
     * platform requires.
     */
    public void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, SeekbarStyleable.SeekBar, defStyleAttr, defStyleRes);
        this.compatible = a.getBoolean(SeekbarStyleable.SeekBar_isCompatible, true);
        this.progressInThumbCenter = a.getBoolean(SeekbarStyleable.SeekBar_isProgressInThumbCenter, true);
        this.allowStretch = a.getBoolean(SeekbarStyleable.SeekBar_isAllowStretch, true);
        a.recycle();
    }

    /**
     * Skipped while a stretch animation runs, so the reference ends stay where they were before
     * the stretch.
     */
    public void initSeekbarBound() {
        if (stretchAnimator != null && stretchAnimator.isRunning()) {
            return;
        }
        seekbarStartX = getLocationOnScreen()[0] + this.getPaddingStart();
        seekbarEndX = getLocationOnScreen()[0] + this.getWidth() - this.getPaddingEnd();
        // Only exactly min or max counts; initStretchDownX consumes this flag.
        atEdgeFlag = this.getProgress() == this.getMinCompat() || this.getProgress() == this.getMax();
    }

    /**
     * Runs once per arrival at an edge. If progress has since moved strictly inside the range, the
     * reference resets to 0 and the track end is used; otherwise the current raw x becomes the
     * reference.
     */
    public void initStretchDownX(MotionEvent event) {
        if (!atEdgeFlag) {
            return;
        }
        atEdgeFlag = false;
        if (this.getProgress() > getMinCompat() && getProgress() < this.getMax()) {
            stretchDownX = 0;
        } else {
            stretchDownX = event.getRawX();
        }
    }

    /**
     * Creates the stretch thumb only once and only when isDrawThumb allows it, resetting thumbSize
     * to the standard size at that point.
     */
    public void initStretchThumbDrawable() {
        if (isDrawThumb() && stretchThumbDrawable == null) {
            this.stretchThumbRadius = thumbInnerStartSize / 2;
            this.thumbSize = thumbStandardSize;
            stretchThumbDrawable = new SeekBarThumbDrawable(this.resContext);
            stretchThumbDrawable.setRadii(this.thumbStandardSize, this.stretchThumbRadius);
        }
    }

    /**
     * Stretching needs SeekbarDrawableUtil.isAtLeast6OrAbove15, the allow and vigour flags and
     * centred progress. It is also off while a custom thumb drawable, a state list or a custom
     * progress drawable is in use.
     */
    public boolean isAllowStretchAnimator() {
        return SeekbarDrawableUtil.isAtLeast6OrAbove15(resContext) && this.allowStretch && this.vigourStyle
                && this.progressInThumbCenter && !this.thumbDrawableMode && !this.thumbStateListActive
                && !this.progressDrawableMode;
    }

    /**
     * Accepts touches within half a thumb of the padded track. With a single icon view only that
     * view's side is bounded, and with none every touch counts.
     */
    public boolean isDownInSeekbar(MotionEvent event) {
        int dis = this.thumbSize / 2;
        int start = this.getPaddingStart() - dis;
        int end = this.getWidth() - this.getPaddingEnd() + dis;
        if (hasStartStretchView && hasEndStretchView) {
            if (event.getX() >= start && event.getX() <= end) {
                return true;
            }
        } else if (hasStartStretchView) {
            if (event.getX() >= start) {
                return true;
            }
        } else if (hasEndStretchView) {
            if (event.getX() <= end) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * A drawn stretch thumb is allowed unless a state list is active or a custom thumb drawable is
     * in use.
     */
    public boolean isDrawThumb() {
        return SeekbarDrawableUtil.isAtLeast6OrAbove15(resContext) && !this.thumbStateListActive
                && (!this.thumbDrawableMode || customThumb == null);
    }

    /**
     * RTL when the view's own direction is RTL (1 is View.LAYOUT_DIRECTION_RTL) or when the
     * resource context's configuration is.
     */
    @Override
    public boolean isLayoutRtl() {
        if (getLayoutDirection() == 1) {
            return true;
        }
        Context context = this.resContext;
        return context != null && context.getResources().getConfiguration().getLayoutDirection() == 1;
    }

    /**
     * True on newer isVos systems, or whenever the bar is not in compatible mode.
     */
    public boolean isOverSeas6() {
        return SeekbarDrawableUtil.isVosAbove5Check(resContext) || !this.compatible;
    }

    /**
     * The popup is checked first; otherwise a toast in the view tree counts as shown only while it
     * is visible.
     */
    public boolean isShow() {
        if (this.toastPopup != null && this.toastPopup.isShowing()) {
            return true;
        } else if ((this.toastRootLayout != null || this.customAnchor != null) && this.toastView != null) {
            return this.toastView.getVisibility() == View.VISIBLE;
        } else {
            return false;
        }
    }

    public boolean isToastRootView() {
        return this.toastRootLayout != null || this.customAnchor != null;
    }

    /**
     * && binds tighter than ||, so any one of four groups is enough: older non-compatible isVos,
     * an active state list, vigour style off, or a custom progress drawable.
     */
    public boolean isUseOldDrawStyle() {
        return SeekbarDrawableUtil.isVos && !SeekbarDrawableUtil.isVosAbove5Check(resContext) && !this.compatible
                || this.thumbStateListActive || !this.vigourStyle
                || this.progressDrawableMode && this.customProgressDrawable != null;
    }

    /**
     * Night counterpart of setDynamicColor. The progress background is 20% alpha of the progress
     * colour and the thumb tick 35% of it. The progress tick is 40% of the secondary colour, which
     * also colours the toast text.
     */
    public final void setDynamicColorNightMode() {
        TorviRiaLog.logDebug(TAG, " setDynamicColorNightMode");
        if (!SeekbarDrawableUtil.isVosAbove5Check(resContext) && this.compatible) {
            int thumbColor = VThemeIconUtils.a(this.resContext, VThemeIconUtils.w, VThemeIconUtils.G);
            this.changeProgressColor(this.progressColor, thumbColor);
            this.changeThumbColor(thumbColor, Integer.MIN_VALUE);
        } else {
            int thumb = VThemeIconUtils.a(this.resContext, VThemeIconUtils.w, VThemeIconUtils.G);
            int progress = VThemeIconUtils.a(this.resContext, VThemeIconUtils.x, VThemeIconUtils.H);
            int progress2 = VThemeIconUtils.a(this.resContext, VThemeIconUtils.w, VThemeIconUtils.A);
            int thumbTickMark = ColorUtils6.withAlpha(progress, 0.35F);
            int progressTickMark = ColorUtils6.withAlpha(VThemeIconUtils.a(this.resContext,
                    VThemeIconUtils.w,
                    VThemeIconUtils.A), 0.4F);
            int defaultProgressColor = ColorUtils6.withAlpha(progress, 0.2F);
            this.changeProgressColor(defaultProgressColor, thumb);
            this.changeToastColor(thumb, progress2, false);

            this.applyTickColors(thumbTickMark, progressTickMark);
            this.changeThumbColor(thumb);
        }
    }

    /**
     * Skips running drawable transitions on the thumb and the tick as well as on the base
     * drawables.
     */
    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (this.thumb != null) {
            this.thumb.jumpToCurrentState();
        }
        if (this.tickMark != null) {
            this.tickMark.jumpToCurrentState();
        }
    }

    /**
     * Fallback colours when the system colour is not followed. VThemeIconUtils.a supplies the
     * start colour; 0 means none, and a resource colour is used instead. With progress hidden, the
     * progress and secondary colours are 0, and a custom toast colour wins over the theme one.
     */
    public final void setViewDefaultColor() {
        Context context = this.resContext;
        int defaultStartColor = VThemeIconUtils.a(context);
        if (defaultStartColor == 0) {
            defaultStartColor = ResourceUtils.getColor(context, TorviRiaSeekbarColors.torviria_seekbar_track_gradient_startColor_rom13_5);
        }
        this.changeThumbColor(defaultStartColor, Integer.MIN_VALUE);
        this.applyTickColors(Integer.MIN_VALUE, Integer.MIN_VALUE);
        boolean nonVosO5 = SeekbarDrawableUtil.isVos && !SeekbarDrawableUtil.isVosAbove5Check(context) && this.compatible;
        this.changeProgressColor(
                nonVosO5 ? context.getResources().getColor(TorviRiaSeekbarColors.torviria_seekbar_background_color_vos_5) : context.getResources().getColor(TorviRiaSeekbarColors.torviria_seekbar_color_seekbar_background_rom13_5),
                this.isShowProgress() ? defaultStartColor : 0,
                this.isShowProgress() ? context.getResources().getColor(TorviRiaSeekbarColors.torviria_seekbar_progress_color_vos6_0) : 0);
        if (this.customToastColorEnabled) {
            this.changeToastColor(this.customToastColor, false);
        } else {
            int toastColor = VThemeIconUtils.a(context);
            if (toastColor == 0) {
                toastColor = context.getResources().getColor(TorviRiaSeekbarColors.torviria_vseekbar_toast_color_rom14_0);
            }
            this.changeToastColor(toastColor, false);
        }
    }

    /**
     * Draws a rounded rect with fillPaint into a new ARGB bitmap and keeps it as srcBitmap,
     * recycling the old one; as a DST_IN mask only its alpha matters. The radius is an integer
     * half, so h 9 gives 4.
     */
    public Bitmap makeCircleSrc(int w, int h) {
        if (this.fillPaint == null) {
            return null;
        }
        if (this.srcBitmap != null) {
            this.srcBitmap.recycle();
        }

        this.srcBitmap = Bitmap.createBitmap(this.resContext.getResources().getDisplayMetrics(), w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(this.srcBitmap);
        ReflectionUtils.setCanvasNightMode(c, 0);
        boolean isCapsuleMode = this.cornerRadiusEnabled;
        float radius = isCapsuleMode ? h / 2 : 0;
        c.drawRoundRect(0, 0, w, h, radius, radius, this.fillPaint);

        return this.srcBitmap;
    }

    /**
     * Same shape as makeCircleSrc, but it returns a fresh bitmap and leaves srcBitmap alone.
     */
    public Bitmap makeSrc(int w, int h) {
        if (this.fillPaint == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(resContext.getResources().getDisplayMetrics(), w, h,
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        ReflectionUtils.setCanvasNightMode(c, 0);
        boolean isCapsuleMode = this.cornerRadiusEnabled;
        float radius = isCapsuleMode ? h / 2 : 0;
        c.drawRoundRect(0, 0, w, h, radius, radius, this.fillPaint);

        return bitmap;
    }

    /**
     * Each attach reloads both track heights from resources, replacing values set earlier by
     * setMaxHeight or setMinHeight; the current height starts again at the minimum.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = this.resContext;
        if (context == null) {
            return;
        }
        this.maxTrackHeight = context.getResources().getDimensionPixelSize(SeekbarResIds.vigour_seekbar_maxHeight);
        this.minTrackHeight = this.currentTrackHeight = this.resContext.getResources().getDimensionPixelSize(SeekbarResIds.vigour_seekbar_minHeight);
        this.updateThumbAndTrackPos(getWidth(), getHeight());
    }

    /**
     * Drops the cached layer because the colour refresh below installs a new progress drawable.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.progressLayer = null;
        this.setColorFromSystem();
        this.updateThumbAndTrackPos(getWidth(), getHeight());
    }

    /**
     * Rebuilds the mask bitmap for the new width.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.updateThumbAndTrackPos(w, h);
        resetSrcBitmap();
    }

    /**
     * Posted so the announcement follows the current event processing; blank text is skipped.
     */
    public void postAnnounceForAccessibility(String text) {
        if (StringUtils8.isBlank(text)) {
            return;
        }

        this.post(new Runnable() {
            @Override
            public void run() {
                VBaseSeekbar.this.announceForAccessibility(text);
            }
        });
    }

    public void refreshTrackAndThumb() {
        this.updateThumbAndTrackPos(getWidth(), getHeight());
    }

    /**
     * Clears the thumb, progress and toast custom modes and restores the stretch defaults before
     * recolouring; the tick modes stay as they are.
     */
    public void resetSeekbar() {
        this.thumbDrawableMode = false;
        this.thumbColorMode = false;
        this.progressColorMode = false;
        this.progressDrawableMode = false;
        this.customToastColorEnabled = false;
        this.vigourStyle = true;
        this.customThumb = null;
        this.progressInThumbCenter = true;
        this.customProgressDrawable = null;
        this.allowStretch = true;
        this.thumbSize = this.originThumb != null ? this.originThumb.getIntrinsicHeight() : 0;
        this.setColorFromSystem();
        this.refreshTrackAndThumb();
    }

    /**
     * The mask height sits three quarters of the way from the min to the max track height: min 4
     * and max 12 give mid 8 and upper 10. It needs a positive width and current height.
     */
    public void resetSrcBitmap() {
        int availableWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        if (availableWidth > 0 && this.currentTrackHeight > 0) {
            this.midHeight = (this.minTrackHeight + this.maxTrackHeight) / 2;
            this.upperHeight = (this.midHeight + this.maxTrackHeight) / 2;
            if (this.upperHeight > 0) {
                this.srcBitmap = this.makeSrc(availableWidth, this.upperHeight);
            }
        }
    }

    /**
     * Clamps x through handleTruncationCase and applies it as the start margin, with y as the top
     * margin; the toast view's layout params must be margin params for the cast to succeed.
     */
    public void resetToastParam(int[] pos) {
        int locationX = this.handleTruncationCase(pos[0]);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.toastView
                .getLayoutParams();
        if (params != null) {
            params.setMarginStart(locationX);
            params.topMargin = pos[1];
            this.toastView.setLayoutParams(params);
        }
    }

    /**
     * Clearing both modes lets later theme recolouring rebuild the progress drawable.
     */
    public void restoreOriginProgressDrawable() {
        this.progressColorMode = false;
        this.progressDrawableMode = false;
        setProgressDrawableInternal(this.originProgressDrawable);
    }

    public void restoreOriginThumb() {
        this.thumbColorMode = false;
        this.thumbDrawableMode = false;
        // thumbSize returns to the height of the original thumb, or 0 if there is none.
        this.thumbSize = this.originThumb != null ? this.originThumb.getIntrinsicHeight() : 0;
        setThumbInternal(this.originThumb);
    }

    public void setAllowDispatchTouchEvent(boolean allowDispatchTouch) {
        TorviRiaLog.logDebug(TAG, "setAllowDispatchTouchEvent allow:" + allowDispatchTouch);
        this.allowDispatchTouch = allowDispatchTouch;
    }

    public void setAllowStretch(boolean allowStretch) {
        if (this.allowStretch == allowStretch) {
            return;
        }
        this.allowStretch = allowStretch;
    }

    /**
     * Returns true when the colours went to a drawn stretch thumb: the current thumb if it already
     * is one, else the shared stretchThumbDrawable installed as the thumb. False tells
     * changeThumbColor to fall back to other thumb drawables.
     */
    public boolean setAllowStretchThumbDrawable(int thumbFirstColor, int thumbSecondColor) {
        if (this.isDrawThumb()) {
            float thumbDrawableSize = this.thumbSize / 2.0F;
            if (this.thumb instanceof SeekBarThumbDrawable) {
                ((SeekBarThumbDrawable) this.thumb)
                        .setColorsAndRadii(thumbFirstColor, thumbSecondColor,
                                thumbDrawableSize, getThumbInnerRadius());
                return true;
            }
            if (stretchThumbDrawable == null) {
                initStretchThumbDrawable();
            }
            if (stretchThumbDrawable == null) {
                return false;
            }
            stretchThumbDrawable.setColorsAndRadii(thumbFirstColor, thumbSecondColor,
                    thumbDrawableSize, getThumbInnerRadius());
            setThumbInternal(stretchThumbDrawable);
        } else {
            return false;
        }
        return true;
    }

    public void setBroadcastComponentName(String broadcastComponent) {
        this.broadcastComponent = broadcastComponent;
    }

    /**
     * VThemeIconUtils.a, given followSystemColor, picks which of the six callbacks runs; each one
     * routes to the matching colour method here.
     */
    public void setColorFromSystem() {
        VThemeIconUtils.a(getContext(), this.followSystemColor, new VThemeIconUtils.ISystemColorRom14() {
            @Override
            public void setMyDynamicColor() {
                VBaseSeekbar.this.setDynamicColor();
            }

            @Override
            public void setMyDynamicColorNightMode() {
                VBaseSeekbar.this.setDynamicColorNightMode();
            }

            @Override
            public void setSystemColorByDayModeRom14(int[] systemColor) {
                VBaseSeekbar.this.setSeekbarSystemColorByDayModeRom14(systemColor);
            }

            @Override
            public void setSystemColorNightModeRom14(int[] systemColor) {
                VBaseSeekbar.this.setSeekbarSystemColorNightModeRom14(systemColor);
            }

            @Override
            public void setSystemColorRom13AndLess(float radius) {
                VBaseSeekbar.this.setSeekbarSystemColorRom13AndLess(radius);
            }

            @Override
            public void setViewDefaultColor() {
                VBaseSeekbar.this.setViewDefaultColor();
            }
        });
    }

    public void setCompatible(boolean compatible) {
        this.compatible = compatible;
        this.setColorFromSystem();
    }

    public void setContinuous(boolean continuous) {
        this.continuousMode = continuous;
        this.setColorFromSystem();
    }

    public void setCustomAnchor(ViewGroup viewGroup) {
        this.setCustomAnchor(viewGroup, false);
    }

    public void setCustomLogicListener(FlagProvider customLogicListener) {
        this.customLogicListener = customLogicListener;
    }

    /**
     * Rebuilds the background drawable only when isVosBelow7 is false or the bar is not
     * compatible, and only if an original drawable exists; unset colours fall back to resource
     * colours.
     */
    public void setEnableBackgroundCorner(boolean enable) {
        if (this.roundCorners == enable) {
            return;
        }
        this.roundCorners = enable;
        if ((!SeekbarDrawableUtil.isVosBelow7(resContext) || !this.compatible) && this.originProgressDrawable != null) {
            int bg = this.bgColor == Integer.MIN_VALUE ? resContext.getResources().getColor(
                    TorviRiaSeekbarColors.torviria_seekbar_color_seekbar_background_rom13_5
            ) : this.bgColor;
            int trackColor = this.trackColor == Integer.MIN_VALUE ? resContext.getResources()
                    .getColor(TorviRiaSeekbarColors.torviria_seekbar_track_gradient_startColor_rom13_5)
                    : this.trackColor;
            int trackColorSecond = this.trackColorSecond == Integer.MIN_VALUE ? resContext
                    .getResources()
                    .getColor(TorviRiaSeekbarColors.torviria_seekbar_progress_horizontal_second_color_rom13_5)
                    : this.trackColorSecond;
            this.originProgressDrawable = SeekbarDrawableUtil.createGearLayerFull(this.resContext,
                    bg, trackColor, trackColorSecond, this.minTrackHeight,
                    this.roundCorners, this.useDisableAlpha);
            setProgressDrawableInternal(this.originProgressDrawable);
        }
    }

    /**
     * A disabled bar drops to 30% alpha unless useDisableAlpha is off. With animateOnEnable, after
     * 100 ms disabling runs the shrink or rebound, and enabling refreshes the positions.
     */
    @Override
    public void setEnabled(final boolean enabled) {
        if (!enabled && this.useDisableAlpha) {
            this.setAlpha(0.3F);
        } else {
            this.setAlpha(1.0F);
        }
        super.setEnabled(enabled);
        if (this.animateOnEnable) {
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!enabled) {
                        VBaseSeekbar.this.startStretchShrinkAnim();
                    } else {
                        VBaseSeekbar.this.updateThumbAndTrackPos(VBaseSeekbar.this.getWidth(), VBaseSeekbar.this.getHeight());
                    }
                }
            }, 100L);
        }
    }

    /**
     * Null is ignored, and once set the flag stays on, so the icon distance and the touch bounds
     * keep applying.
     */
    public void setEndStretchView(View stretchView) {
        if (stretchView == null) {
            return;
        }
        this.endStretchView = stretchView;
        this.hasEndStretchView = true;
    }

    public void setFollowRadius(boolean followRadius) {
        this.followRadius = followRadius;
        this.checkFollowRadius();
    }

    public void setFollowSystemColor(boolean isFollow) {
        TorviRiaLog.logDebug(TAG, "setFollowSystemColor enable:" + isFollow);
        if (this.followSystemColor == isFollow) {
            return;
        }
        this.followSystemColor = isFollow;
        this.setColorFromSystem();
    }

    public void setForceSeekbarChangeCallback(boolean forceSeekbarChange) {
        this.forceSeekbarChange = forceSeekbarChange;
    }

    /**
     * Acts only on older isVos systems, and only the background gets the hotspot; the thumb
     * hotspot goes through drawableHotspotChanged.
     */
    public void setHotspot(float x, float y) {
        if (SeekbarDrawableUtil.isVos && !SeekbarDrawableUtil.isVosAbove5(resContext)) {
            Drawable drawable = getBackground();
            if (null != drawable) {
                drawable.setHotspot(x, y);
            }
        }
    }

    /**
     * Uses a software layer exactly when drawCircleRect takes the bitmap-mask path; hidden
     * progress never needs one.
     */
    public void setLayerType() {
        if (!isShowProgress()) {
            this.setLayerType(View.LAYER_TYPE_NONE, null);
            return;
        }
        if (!isSupportShowEffectColor() && isUseOldDrawStyle()) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            this.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    /**
     * The stored max includes minOffset, e.g. setMin(-10) then setMax(50) stores 60. setMin does
     * not adjust an existing max, so setMin has to be called first.
     */
    @Override
    public synchronized void setMax(int max) {
        super.setMax(max + this.minOffset);
        updateThumbAndTrackPos(getWidth(), getHeight());
    }

    /**
     * Also becomes the stretch height when stretching is allowed.
     */
    @Override
    public void setMaxHeight(int maxHeight) {
        this.maxTrackHeight = maxHeight;
        if (this.isAllowStretchAnimator()) {
            this.maxStretchHeight = maxHeight;
        }
    }

    /**
     * A negative min is stored as 0 with its magnitude in minOffset; a positive min also becomes
     * the secondary progress.
     */
    @Override
    public synchronized void setMin(int min) {
        if (min < 0) {
            this.minOffset = Math.abs(min);
            min = 0;
        } else {
            this.minOffset = 0;
        }

        super.setMin(min);
        if (min > 0) {
            this.setSecondaryProgress(min);
        }

        updateThumbAndTrackPos(getWidth(), getHeight());
    }

    /**
     * Resets the current height too; with stretching allowed it also becomes the base stretch and
     * background height.
     */
    @Override
    public void setMinHeight(int minHeight) {
        this.minTrackHeight = minHeight;
        this.currentTrackHeight = minHeight;
        if (this.isAllowStretchAnimator()) {
            this.minStretchHeight = minHeight;
            this.currentBgHeight = minHeight;
        }
    }

    public void setNeedRadius(boolean needRadius) {
        this.setEnableBackgroundCorner(needRadius);
    }

    public void setOnSeekBarChangeListener(VSeekbarChangeListener onSeekBarChangeListener) {
        this.seekBarChangeListener = onSeekBarChangeListener;
    }

    /**
     * If all three are Integer.MIN_VALUE, only the global theme's custom layer is put back, and
     * the colour mode stays as it was. Otherwise the bar enters progress colour mode: the first
     * colour paints the background and the second the progress. Only isVos keeps the new drawable
     * as the original.
     */
    public void setProgressColor(int progressColor, int progressColorSecond, int progressColorThird) {
        if (progressColor == Integer.MIN_VALUE && progressColorSecond == Integer.MIN_VALUE
                && progressColorThird == Integer.MIN_VALUE) {
            if (this.globalTheme && this.customProgressLayer != null) {
                setProgressDrawableInternal(this.customProgressLayer);
            }
        } else {
            this.progressDrawableMode = false;
            this.progressColorMode = true;
            this.progressColor = progressColor;
            this.progressColorSecond = progressColorSecond;
            this.progressColorThird = progressColorThird;
            updatePaintColor(progressColorSecond, progressColor);
            if (SeekbarDrawableUtil.isVos) {
                this.originProgressDrawable = SeekbarDrawableUtil.createGearLayer(resContext, progressColor,
                        progressColorSecond, progressColorThird, minTrackHeight, roundCorners);
                setProgressDrawableInternal(this.originProgressDrawable);
            } else {
                setProgressDrawableInternal(SeekbarDrawableUtil.createGearLayerFull(resContext, progressColor,
                        progressColorSecond, progressColorThird, minTrackHeight, roundCorners, useDisableAlpha));
            }
            updateThumbAndTrackPos(getWidth(), getHeight());
        }
    }

    /**
     * Animation also needs API 24 and progressChangeImmediately off.
     */
    public void setProgressCompat(int progress, boolean animate) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setProgress(progress, animate && !this.progressChangeImmediately);
        } else {
            setProgress(progress);
        }
    }

    /**
     * A caller's drawable switches the progress to drawable mode and may need a software layer,
     * which is set before the drawable is installed.
     */
    @Override
    public void setProgressDrawable(Drawable d) {
        this.progressColorMode = false;
        this.progressDrawableMode = true;
        this.customProgressDrawable = d;
        this.setLayerType();
        setProgressDrawableInternal(d);
    }

    /**
     * Installs the drawable without touching the mode flags; the theme code calls this, so
     * recolouring does not look like a caller's custom drawable.
     */
    public void setProgressDrawableInternal(Drawable d) {
        super.setProgressDrawable(d);
    }

    /**
     * Turning this off also zeroes thumbOffset, so the thumb sits at the progress point instead of
     * centred on it.
     */
    public void setProgressInThumbCenter(boolean show) {
        if (show == progressInThumbCenter) {
            return;
        }
        progressInThumbCenter = show;
        if (!progressInThumbCenter) {
            thumbOffset = 0;
        }
    }

    /**
     * Routes to the SeekbarProgressDelegate default instead of the superclass version.
     */
    @Override
    public boolean setProgressInternal(int progress, boolean fromUser, boolean animate) {
        return SeekbarProgressDelegate.super.setProgressInternal(progress, fromUser, animate);
    }

    public void setSeekBarTalkCallback(TalkbackCallback callback) {
        this.talkbackCallback = callback;
    }

    /**
     * Posted so the parent exists by the time it runs.
     */
    public void setSeekbarClip() {
        this.post(new Runnable() {
            @Override
            public void run() {
                VBaseSeekbar.this.applyClipToParent();
            }
        });
    }

    /**
     * The arguments are start and end in left-to-right terms; they swap under RTL, and each is
     * capped by the current max distance. Only one icon view follows, shifted by 55% of its side's
     * stretch, e.g. 20 px moves it 11 px. Positions are refreshed afterwards.
     */
    public void setStartEndStretchWidth(int startStretchWidth, int endStretchWidth) {
        this.startStretchWidth = Math.min(this.isLayoutRtl() ? endStretchWidth : startStretchWidth, this.getCurrentMaxStretchDistance());
        this.endStretchWidth = Math.min(!this.isLayoutRtl() ? endStretchWidth : startStretchWidth, this.getCurrentMaxStretchDistance());
        if (this.stretchRtl && this.startStretchView != null) {
            this.startStretchView.setTranslationX((this.isLayoutRtl() ? this.startStretchWidth : -this.startStretchWidth) * 0.55F);
        } else if (this.endStretchView != null) {
            this.endStretchView.setTranslationX((this.isLayoutRtl() ? -this.endStretchWidth : this.endStretchWidth) * 0.55F);
        }

        this.updateThumbAndTrackPos(this.getWidth(), this.getHeight());
    }

    public void setStartStretchView(View stretchView) {
        if (stretchView == null) {
            return;
        }
        this.startStretchView = stretchView;
        this.hasStartStretchView = true;
    }

    public void setStretchRate(float stretchRate) {
        this.stretchRate = stretchRate;
    }

    /**
     * Places the thumb at scale along the usable width, which includes the stretch and, without
     * centred progress, excludes one thumb: width 300, paddings of 20 and scale 0.5 give 130.
     * offset Integer.MIN_VALUE keeps the current vertical bounds. The background hotspot and the
     * gesture exclusion follow the new bounds.
     */
    public void setStretchThumbPos(int w, Drawable drawable, float scale, int offset) {
        if (drawable == null) {
            TorviRiaLog.logError(TAG, "setStretchThumbPos thumb is null");
            return;
        }
        int thumbHeight = this.thumbSize;
        if (thumbHeight == 0) {
            thumbHeight = drawable.getIntrinsicHeight();
        }
        float available = w - getPaddingLeft() - getPaddingRight() + getStretchWidth() + (!progressInThumbCenter ? -this.thumbSize : 0);
        int thumbPos = (int) (scale * available + 0.5F);
        this.thumbPosition = thumbPos;
        int top;
        int bottom;
        if (offset == Integer.MIN_VALUE) {
            Rect bounds = drawable.getBounds();
            top = bounds.top;
            bottom = bounds.bottom;
        } else {
            top = offset;
            bottom = offset + thumbHeight;
        }
        // Only thumbs that are not a SeekBarThumbDrawable, with centred progress, shift by
        // thumbOffset minus half the thumb height, which centres them on the point.
        int centerOffset = progressInThumbCenter && !(thumb instanceof SeekBarThumbDrawable) ? thumbOffset - this.thumbSize / 2 : 0;
        this.thumbLeft = this.thumbPosition - startStretchWidth + centerOffset;
        // Without centred progress, a thumb past the progress point is pulled back by half the
        // track height. Then, if the thumb would still reach the point, it is moved right by
        // thumbHeight times scale, limited to the usable width.
        if (!progressInThumbCenter) {
            if (this.thumbLeft >= thumbPos) {
                this.thumbLeft = Math.max(0, thumbPos - currentTrackHeight / 2);
            }
            int left = this.thumbLeft;
            if (left + thumbHeight >= thumbPos) {
                this.thumbLeft = (int) Math.min(available, left + thumbHeight * scale);
            }
        }
        int right = this.thumbLeft + thumbHeight;
        Drawable background = getBackground();
        if (background != null) {
            int offsetX = getPaddingLeft() - thumbOffset;
            int paddingTop = getPaddingTop();
            background.setHotspotBounds(this.thumbLeft + offsetX, top + paddingTop, offsetX + right, paddingTop + bottom);
        }
        drawable.setBounds(this.thumbLeft, top, right, bottom);
        updateGestureExclusionRects();
    }

    /**
     * Stores the caller's rects so that later thumb moves merge them again.
     */
    @Override
    public void setSystemGestureExclusionRects(List<Rect> rects) {
        this.systemGestureRects = rects;
        this.updateGestureExclusionRects();
    }

    public void setTalkbackCallback(TalkbackCallback callback) {
        this.talkbackCallback = callback;
    }

    public void setThumb(Drawable thumb) {
        this.setThumb(thumb, false);
    }

    public void setThumbColor(int color) {
        this.setThumbColor(color, -1);
    }

    /**
     * Swaps the drawable callbacks, requests layout when the intrinsic size changed, and
     * recomputes thumbOffset. Positions and state refresh only when a non-null thumb is replaced
     * by a different one, so setting the first thumb here does not reposition it.
     */
    public void setThumbInternal(Drawable thumb) {
        boolean needUpdate;
        if (this.thumb != null && thumb != this.thumb) {
            this.thumb.setCallback(null);
            needUpdate = true;
        } else {
            needUpdate = false;
        }

        if (thumb != null) {
            thumb.setCallback(this);
            if (canResolveLayoutDirection() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                thumb.setLayoutDirection(getLayoutDirection());
            }
            if (needUpdate && (thumb.getIntrinsicWidth() != this.thumb.getIntrinsicWidth() || thumb
                    .getIntrinsicHeight() != this.thumb.getIntrinsicHeight())) {
                this.requestLayout();
            }
        }

        this.thumb = thumb;
        if (this.progressInThumbCenter && this.thumb != null) {
            this.thumbOffset = this.thumb.getIntrinsicWidth() / 2;
        } else {
            this.thumbOffset = 0;
        }

        this.invalidate();
        if (needUpdate) {
            this.updateThumbAndTrackPos(getWidth(), getHeight());
            if (thumb != null && thumb.isStateful()) {
                thumb.setState(this.getDrawableState());
            }
        }
    }

    public void setThumbOffset(int offset) {
        this.thumbOffset = offset;
        this.invalidate();
    }

    /**
     * A null tick mark is ignored, leaving the current tick and the modes as they were.
     */
    public void setTickMark(Drawable tickMark) {
        if (tickMark == null) {
            return;
        }
        this.tickColorMode = false;
        this.customTickMark = tickMark;
        this.tickDrawableMode = true;

        setTickMarkInternal(tickMark);
    }

    public void setTickMarkColor(int thumbTickMark) {
        this.setTickMarkColor(thumbTickMark, -1);
    }

    /**
     * Moves the drawable callback to the new tick, matches its direction and state, and redraws;
     * null removes the tick.
     */
    public void setTickMarkInternal(Drawable tickMark) {
        Drawable old = this.tickMark;
        if (old != null) {
            old.setCallback(null);
        }
        this.tickMark = tickMark;

        if (tickMark != null) {
            tickMark.setCallback(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tickMark.setLayoutDirection(getLayoutDirection());
            }
            if (tickMark.isStateful()) {
                tickMark.setState(getDrawableState());
            }
        }
        this.invalidate();
    }

    public void setToastLeftOverSeekbar(int toastLeftOverSeekbar) {
        this.toastLeftOverSeekbar = toastLeftOverSeekbar;
    }

    public void setToastLeftPadding(int toastLeftPadding) {
        this.toastLeftPadding = toastLeftPadding;
    }

    public void setToastMinWidth(int minWidthPixel) {
        if (this.toastTextView != null) {
            ViewUtils.setMinWidth(this.toastTextView, minWidthPixel);
        }
    }

    /**
     * The min width is the text width in the toast's paint plus the horizontal padding; null or
     * empty text changes nothing.
     */
    public void setToastMinWidthFormString(String toastText) {
        if (this.toastTextView != null && toastText != null && !toastText.isEmpty()) {
            TextPaint paint = this.toastTextView.getPaint();
            if (paint == null) {
                return;
            }
            int minWidth = (int) (paint.measureText(toastText) + this.toastTextView.getPaddingStart() + this.toastTextView.getPaddingEnd());
            TextView tv = this.toastTextView;
            if (tv != null) {
                ViewUtils.setMinWidth(tv, minWidth);
            }
        }
    }

    /**
     * Levels 0, 2 and 3 give 3, 11 and 15 dp; any other level gives 9 dp when isVos and 8 dp
     * otherwise. Both toast views must exist.
     */
    public void setToastRadius(int level) {
        if (this.toastTextView != null && this.toastView != null) {
            switch (level) {
                case 0:
                    this.setViewRadius(this.toastView, AppConfig3.dp2px(3));
                    break;
                case 2:
                    this.setViewRadius(this.toastView, AppConfig3.dp2px(11));
                    break;
                case 3:
                    this.setViewRadius(this.toastView, AppConfig3.dp2px(15));
                    break;
                default:
                    this.setViewRadius(this.toastView,
                            AppConfig3.dp2px(SeekbarDrawableUtil.isVos ? 9 : 8));
                    break;
            }
        }
    }

    public void setToastRightOverSeekbar(int toastRightOverSeekbar) {
        this.toastRightOverSeekbar = toastRightOverSeekbar;
    }

    public void setToastRightPadding(int toastRightPadding) {
        this.toastRightPadding = toastRightPadding;
    }

    public void setTouchable(boolean touchable) {
        TorviRiaLog.logDebugWithCaller(TAG + " setTouchable touchable:" + touchable);
        this.touchable = touchable;
    }

    public void setUseAllCallbackForAccessibility(boolean enable) {
        TorviRiaLog.logDebug(TAG, " setUseAllCallbackForAccessibility:" + enable);
        this.useAllCallbackForAccessibility = enable;
    }

    public void setUseDisableAlpha(boolean useDisableAlpha) {
        this.useDisableAlpha = useDisableAlpha;
    }

    /**
     * Clips the view to an outline from G2RoundRectHelper with the given radius, sized to the view
     * at each outline query.
     */
    public void setViewRadius(View view, final float radius) {
        if (view != null) {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    G2RoundRectHelper.setOutlineG2RoundRect(outline, 0, 0, view.getWidth(), view.getHeight(), radius, view);
                }
            });
            view.setClipToOutline(true);
        }
    }

    public void setVigourStyle(boolean vigourStyle) {
        if (this.vigourStyle == vigourStyle) {
            return;
        }
        this.vigourStyle = vigourStyle;
    }

    /**
     * Springs the stretch back as the value goes from 0 to 1. Each frame scales the starting
     * stretch width by 1 − value (40 px at 0.25 gives 30) and moves track and thumb toward
     * minStretchHeight and thumbStandardSize. Past the min end the background height also returns
     * to minStretchHeight. The end listener clears both flags, cancelled or not.
     */
    public void startReboundAnimator() {
        if (!this.stretching || this.reboundRunning) {
            return;
        }
        if (reboundValue == null) {
            reboundValue = new FloatHolder();
        }
        reboundValue.setValue(0.0F);
        int startStretchWidth = getStretchWidth();
        this.stretchStartTrackHeight = this.currentTrackHeight;
        this.stretchStartThumbHeight = this.thumbSize;
        final int startBg = this.currentBgHeight;

        this.reboundRunning = true;
        final DynamicAnimation anim = ObserverRegistry.getOrRegister(reboundValue);
        anim.animateTo(null, 1.0F, 0.6F, 0.0F);
        anim.setStartValueFor(null, 0.01F);
        anim.setStartValue(0.0F);
        anim.addUpdateListener(null, new AnimationBase.OnUpdateListener() {
            @Override
            public void onAnimationUpdate(AnimationBase animation, float value, float velocity) {
                // Frames that arrive after stretching or the rebound was cleared are ignored.
                if (!VBaseSeekbar.this.stretching || !VBaseSeekbar.this.reboundRunning) {
                    return;
                }
                int selfReboundDistance = (int) (startStretchWidth * (1.0F - value));
                if (VBaseSeekbar.this.stretchRtl) {
                    VBaseSeekbar.this.applyStretchValues(value, VBaseSeekbar.this.stretchStartTrackHeight, VBaseSeekbar.this.minStretchHeight, VBaseSeekbar.this.stretchStartThumbHeight, VBaseSeekbar.this.thumbStandardSize);
                    VBaseSeekbar.this.currentBgHeight = (int) (startBg + value * (VBaseSeekbar.this.minStretchHeight - startBg));
                    VBaseSeekbar.this.changeProgressBgHeight(VBaseSeekbar.this.currentBgHeight);
                    // The arguments are ordered so that, after the RTL swap in
                    // setStartEndStretchWidth, startStretchWidth carries the shrinking stretch
                    // here, and endStretchWidth does so in the other branch.
                    VBaseSeekbar.this.setStartEndStretchWidth(VBaseSeekbar.this.isLayoutRtl() ? 0 : selfReboundDistance,
                            !VBaseSeekbar.this.isLayoutRtl() ? 0 : selfReboundDistance);
                } else {
                    VBaseSeekbar.this.applyStretchValues(value, VBaseSeekbar.this.stretchStartTrackHeight, VBaseSeekbar.this.minStretchHeight, VBaseSeekbar.this.stretchStartThumbHeight, VBaseSeekbar.this.thumbStandardSize);
                    VBaseSeekbar.this.setStartEndStretchWidth(VBaseSeekbar.this.isLayoutRtl() ? selfReboundDistance : 0,
                            VBaseSeekbar.this.isLayoutRtl() ? 0 : selfReboundDistance);
                }
            }
        });
        anim.addEndListener(null, new AnimationBase.OnEndListener() {
            @Override
            public void onAnimationEnd(AnimationBase animation, boolean canceled, float value, float velocity) {
                VBaseSeekbar.this.reboundRunning = false;
                VBaseSeekbar.this.stretching = false;
            }
        });
        reboundAnimator = anim;
        if (reboundAnimator != null) {
            reboundAnimator.start();
        }
    }

    /**
     * On isVos only the newer or non-compatible setup shrinks; elsewhere any setup without a
     * themed state-list thumb does.
     */
    public void startShrinkAnim() {
        if (SeekbarDrawableUtil.isVos) {
            if (!this.isOverSeas6()) {
                return;
            }
            this.doStrengthenThumbAnimator();
        } else if (!(this.globalTheme && this.thumbStateList != null)) {
            this.doStrengthenThumbAnimator();
        }
    }

    /**
     * Re-enables shrinking, then picks the rebound for an active stretch and a plain shrink
     * otherwise.
     */
    public void startStretchShrinkAnim() {
        this.shrinkDisabled = false;
        if (this.isAllowStretchAnimator() && this.stretching) {
            this.startReboundAnimator();
        } else {
            this.startShrinkAnim();
        }
    }

    /**
     * Applies stretch heights after cancelling the rebound. type is -1 when not stretching (track
     * and thumb both at maxStretchHeight), 0 past the max end and 1 past the min end. percent is
     * the stretch over the max distance: type 0 with a start track of 12, a target of 20 and
     * percent 0.5 gives 16, and the thumb is never shorter than the track. Type 1 keeps the track
     * at max and grows the background instead.
     */
    public void stretchTrackAnimator(MotionEvent event) {
        if (!this.isAllowStretchAnimator()) {
            return;
        }
        if (event == null) {
            return;
        }

        fastStretchInterceptAnimator();
        int type = stretching ? (this.stretchRtl ? 1 : 0) : -1;
        int maxDistance = getMaxStretchDistance();
        float percent = maxDistance == 0 ? 0.0F : this.getStretchWidth() / (float) maxDistance;
        if (type == 0) {
            this.currentTrackHeight = (int) (this.stretchStartTrackHeight + (this.rightStretchingHeight - this.stretchStartTrackHeight) * percent);
            this.thumbSize = (int) (this.stretchStartThumbHeight + percent * (this.rightStretchingHeight - this.stretchStartThumbHeight));
            if (this.thumbSize <= this.currentTrackHeight) {
                this.thumbSize = this.currentTrackHeight;
            }
            this.changeProgressBgHeight(this.minStretchHeight);
        } else if (type == 1) {
            this.currentTrackHeight = this.maxStretchHeight;
            this.currentBgHeight = (int) (this.minStretchHeight + (this.leftStretchingHeight - this.minStretchHeight) * percent);
            if (this.stretchStartThumbHeight > 0) {
                this.thumbSize = (int) (this.stretchStartThumbHeight + percent * (this.rightStretchingHeight - this.stretchStartThumbHeight));
            }
            this.changeProgressBgHeight(this.currentBgHeight);
        } else {
            this.thumbSize = this.currentTrackHeight = this.maxStretchHeight;
            this.changeProgressBgHeight(this.minStretchHeight);
        }

        this.updateThumbAndTrackPos(this.getWidth(), this.getHeight());
    }

    /**
     * Ignores moves unless progress is within 5% of either end: a range of 0 to 100 gives a margin
     * of 5, so progress 6 to 94 returns at once. Past an end it sets stretching and the side, and
     * turns the distance beyond the reference point into a damped stretch.
     */
    public void trackStretchEvent(MotionEvent event) {
        // only stretch near the two ends of the range
        int min = (this.getMax() - getMinCompat()) / 20;
        if (this.getProgress() > getMinCompat() + min && this.getProgress() < this.getMax() - min) {
            return;
        }
        if (!this.isAllowStretchAnimator()) {
            return;
        }
        if (event == null) {
            return;
        }

        if (this.stretchAnimator != null && this.stretchAnimator.isRunning()) {
            return;
        }

        initStretchDownX(event);
        this.trackDownRawX = event.getRawX();
        // e.g. LTR at max with seekbarEndX 400: with no recorded down point a finger at 430
        // stretches 30 px raw; if the edge was reached at 410, it stretches 20.
        if (isAtEndEdge() && trackDownRawX > (stretchDownX == 0 ? seekbarEndX : stretchDownX)) {
            this.stretching = true;
            this.stretchRtl = this.isLayoutRtl();
            if (stretchDownX != 0) {
                this.stretchDistance = (int) Math.abs(this.stretchDownX - this.trackDownRawX);
                if (stretchDownX >= trackDownRawX) {
                    this.stretchDistance = 0;
                }
            } else {
                this.stretchDistance = (int) Math.abs(seekbarEndX - trackDownRawX);
            }
            this.setStartEndStretchWidth(0, getDampingDistance(this.stretchDistance));
        } else if (isAtStartEdge() && trackDownRawX < (stretchDownX == 0 ? seekbarStartX : stretchDownX)) {
            this.stretching = true;
            this.stretchRtl = !this.isLayoutRtl();

            if (stretchDownX != 0) {
                this.stretchDistance = (int) Math.abs(stretchDownX - trackDownRawX);
                if (stretchDownX <= trackDownRawX) {
                    this.stretchDistance = 0;
                }
            } else {
                this.stretchDistance = (int) Math.abs(seekbarStartX - trackDownRawX);
            }
            this.setStartEndStretchWidth(getDampingDistance(this.stretchDistance), 0);
        } else {
            // Not past an end: stretching stops, both widths go to 0, and progress back inside the
            // range arms the edge record again.
            this.stretching = false;
            this.stretchDistance = 0;
            // remember the down position again once the progress leaves the edge
            if (this.getProgress() > getMinCompat() && this.getProgress() < this.getMax()) {
                atEdgeFlag = true;
                initStretchDownX(event);
            }

            this.setStartEndStretchWidth(stretchDistance, stretchDistance);
        }
        // Runs even when not stretching, which then puts track and thumb at maxStretchHeight.
        stretchTrackAnimator(event);
    }

    /**
     * Places the toast above the track: y is minus the margin and the height, and x centres it on
     * currentProgressX, e.g. width 80 at 150 gives 110. A toast that is not yet measured is
     * measured first with unspecified specs.
     */
    public void transToastLocation(int[] loc, int currentProgressX) {
        if (this.toastView == null) {
            return;
        }

        if (this.toastView.getMeasuredWidth() == 0 || this.toastView.getMeasuredHeight() == 0) {
            this.toastView.measure(0, 0);
        }

        loc[1] = -this.toastMarginY - this.toastView.getMeasuredHeight();
        loc[0] = currentProgressX - this.toastView.getMeasuredWidth() / 2;
    }

    /**
     * Without a thumb only the caller's rects apply. Otherwise the thumb bounds move into view
     * coordinates, grow to the smaller of the view height and maxHeightLimit, and join the
     * caller's rects; exclusion rects exist from API 29.
     */
    public void updateGestureExclusionRects() {
        Drawable drawable = this.thumb;
        if (drawable == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                super.setSystemGestureExclusionRects(this.systemGestureRects);
            }
            return;
        }
        this.gestureRects.clear();
        drawable.copyBounds(this.gestureRect);
        this.gestureRect.offset(this.getPaddingStart() - this.thumbOffset, this.getPaddingTop());
        this.growRectTo(this.gestureRect, Math.min(this.getHeight(), this.maxHeightLimit));
        this.gestureRects.add(this.gestureRect);
        this.gestureRects.addAll(this.systemGestureRects);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.setSystemGestureExclusionRects(this.gestureRects);
        }
    }

    /**
     * The first colour goes to fillPaint (progress) and effectColor, the second to strokePaint
     * (background); both are kept in trackColor and bgColor for setEnableBackgroundCorner.
     */
    public void updatePaintColor(int paintColorSecond, int paintColorThird) {
        this.trackColor = paintColorSecond;
        this.bgColor = paintColorThird;
        if (this.fillPaint != null) {
            this.fillPaint.setColor(paintColorSecond);
            effectColor = paintColorSecond;
            updateEffectColor();
        }
        if (this.strokePaint != null) {
            this.strokePaint.setColor(paintColorThird);
        }
    }

    /**
     * The base version only refreshes the stretch thumb radii; the width and height are not used
     * here.
     */
    public void updateThumbAndTrackPos(int w, int h) {
        this.changeThumbRes();
    }

    /**
     * Vibrates only when all of these hold: vibration is enabled, a Vibrator service exists
     * (looked up once, API 23+), a system property reads "1", haptic feedback is not off in
     * settings (a missing setting counts as on), and customLogicListener does not intercept. The
     * call is made by reflection to a method declared on the vibrator's own class; any failure is
     * logged and ignored.
     */
    public void vibrate() {
        if (!this.vibrationEnabled) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.vibrator == null) {
            this.vibrator = getContext().getSystemService(Vibrator.class);
        }
        boolean support = "1".equals(SeekbarDrawableUtil.getSystemProperty("persist.vivo.support.lra", "0"));
        if (this.vibrator == null || !support) {
            return;
        }
        int hapticFeedback = Settings.System.getInt(getContext().getContentResolver(), "haptic_feedback_enabled", 1);
        if (hapticFeedback == 0) {
            return;
        }
        if (null != this.customLogicListener && this.customLogicListener.shouldIntercept()) {
            return;
        }
        Class<? extends Vibrator> c = this.vibrator.getClass();

        String methodName = "vibratorPro";
        try {
            Method method = c.getDeclaredMethod(methodName, int.class, long.class, int.class);
            if (method != null) {
                method.invoke(this.vibrator, 113, -1, -1);
            }
        } catch (Exception e) {
            TorviRiaLog.logDebug(TAG, "trigger vibrate error");
        }
    }

    /**
     * Progress at or below the minimum counts, with 0 as the minimum before API 26.
     */
    public final boolean isAtMin() {
        int min = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? this.getMin() : 0;
        return this.getProgress() <= min;
    }

    /**
     * Returns early without a current progress drawable; the passed colours are background,
     * progress and secondary. Progress colour mode reuses the stored colours, with a solid colour
     * when the layers don't apply. A custom drawable gets the passed colours, and the global
     * theme's layer is put back unchanged. Otherwise a new layer is built and kept as the
     * original.
     */
    public void changeProgressColor(int drawColor, int color, int progressColor) {
        if (getCurrentDrawableCompat() == null) {
            return;
        }
        this.colorCache[0] = drawColor;
        this.colorCache[1] = color;
        this.colorCache[2] = progressColor;
        if (this.progressColorMode) {
            this.updatePaintColor(this.progressColorSecond, this.progressColor);
            this.colorCache[0] = this.progressColor;
            this.colorCache[1] = this.progressColorSecond;
            this.colorCache[2] = this.progressColorThird;
            if (!SeekbarDrawableUtil.applyLayerColors(getCurrentDrawableCompat(), this.colorCache)) {
                SeekbarDrawableUtil.setSolidColor(getCurrentDrawableCompat(), color);
            }
            setProgressDrawableInternal(getCurrentDrawableCompat());
        } else {
            if (this.progressDrawableMode && customProgressDrawable != null) {
                if (!SeekbarDrawableUtil.applyLayerColors(customProgressDrawable, this.colorCache)) {
                    SeekbarDrawableUtil.setSolidColor(customProgressDrawable, color);
                }
                setProgressDrawableInternal(customProgressDrawable);
                return;
            }
            if (this.globalTheme && this.customProgressLayer != null) {
                this.setProgressDrawableInternal(this.customProgressLayer);
                return;
            }
            // background, progress and secondary progress colors
            updatePaintColor(color, drawColor);
            if (SeekbarDrawableUtil.isVos) {
                originProgressDrawable = SeekbarDrawableUtil.createGearLayer(resContext, drawColor, color,
                        SeekbarDrawableUtil.withAlpha(color, 0.3f), minTrackHeight, roundCorners);
            } else {
                originProgressDrawable = SeekbarDrawableUtil.createGearLayerFull(resContext, drawColor,
                        isShowProgress() ? color : 0, isShowProgress() ? SeekbarDrawableUtil.withAlpha(color, 0.46f) : 0,
                        minTrackHeight, roundCorners, useDisableAlpha);
            }
            setProgressDrawableInternal(originProgressDrawable);
        }
    }

    /**
     * Records the colour, then prefers a drawn stretch thumb. The second colour falls back to a
     * resource colour unless a custom thumb mode is on and a real colour is passed. After that
     * come, in order, the stored thumb colours, a tinted custom drawable, the themed state list,
     * and last a new thumb drawable built from the two colours.
     */
    public void changeThumbColor(int color, int colorOlder) {
        lastThumbColor = color;
        if (colorOlder == Integer.MIN_VALUE || (!thumbColorMode && !thumbDrawableMode)) {
            colorOlder = ResourceUtils.getColor(resContext, TorviRiaSeekbarColors.torviria_seekbar_thumb_color_rom13_5);
        }
        TorviRiaLog.logDebug(TAG, " changeThumbColor" + " isApplyGlobalTheme :" + globalTheme
                + " isOverSeas:" + SeekbarDrawableUtil.isVos + " VSeekbarUtil.isOverseasVos6(mContext):" + SeekbarDrawableUtil.isVosAbove5Check(resContext) + " isCompatible:" + compatible);
        if (setAllowStretchThumbDrawable(color, colorOlder)) {
            return;
        }
        if (this.thumbColorMode) {
            setThumbColorDrawable(thumbColorFirst, thumbColorSecond);
        } else if (this.thumbDrawableMode && customThumb != null) {
            if (this.thumbCustomTint) {
                customThumb.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                setThumbInternal(customThumb);
            }
        } else if (this.globalTheme && this.thumbStateList != null) {
            this.setThumbInternal(this.thumbStateList);
        } else {
            setThumbColorDrawable(color, colorOlder);
        }
    }

    /**
     * Rebuilds the toast background as a plain rectangle (shape 0) with no corner radius; rounding
     * comes from the outline that checkFollowRadius sets. textColor -1 picks black text when light
     * is true, white otherwise.
     */
    public void changeToastColor(int drawableColor, int textColor, boolean light) {
        if (this.toastTextView != null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(0);
            float r = AppConfig3.dp2px(0);
            gradientDrawable.setCornerRadius(r);
            gradientDrawable.setColor(drawableColor);
            this.toastTextView.setBackground(gradientDrawable);
            if (textColor != -1) {
                this.toastTextView.setTextColor(textColor);
            } else {
                if (light) {
                    this.toastTextView.setTextColor(Color.parseColor("#000000"));
                } else {
                    this.toastTextView.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        }
        checkFollowRadius();
    }

    /**
     * The right end in both directions: min under RTL, max under LTR.
     */
    public final boolean isAtEndEdge() {
        return this.isLayoutRtl() ? this.isAtMin() : this.isAtMax();
    }

    /**
     * realAnchor uses the root view, otherwise the parent. The passed view, with the toast margin
     * for anchors, is used only when neither is a ViewGroup and no anchor was set before.
     * initToastView runs last, so the toast is built against the new anchor.
     */
    public void setCustomAnchor(ViewGroup viewGroup, boolean realAnchor) {
        if (realAnchor) {
            if (viewGroup.getRootView() instanceof ViewGroup) {
                this.customAnchor = (ViewGroup) viewGroup.getRootView();
            }
        } else {
            if (viewGroup.getParent() instanceof ViewGroup) {
                this.customAnchor = (ViewGroup) viewGroup.getParent();
            }
        }

        if (this.customAnchor == null) {
            this.customAnchor = viewGroup;
            this.toastLeftPadding = this.toastRightPadding = ResourceUtils.getDimensionPixelSize(this.resContext, SeekbarResIds.seekbar_toast_margin_screen_in_anchor);
        }

        this.initToastView();
    }

    @Deprecated
    public void setOnSeekBarChangeListener(VAbsSeekbar.VAbsSeekbarListener listener) {
        this.absSeekBarListener = listener;
    }

    /**
     * Enters drawable mode, taking sizes from the drawable's intrinsic size (0 for null). The
     * thumb is installed before thumbCustomTint is updated, then recoloured with the last thumb
     * colour. A non-null custom thumb also keeps isDrawThumb false, so the stretch thumb is not
     * drawn.
     */
    public void setThumb(Drawable thumb, boolean isCustomTint) {
        this.thumbColorMode = false;
        this.thumbDrawableMode = true;
        this.customThumb = thumb;
        defaultThumbWidth = thumb == null ? 0 : thumb.getIntrinsicWidth();
        thumbWidth = defaultThumbWidth;
        defaultThumbHeight = thumb == null ? 0 : thumb.getIntrinsicHeight();
        thumbSize = defaultThumbHeight;
        this.setThumbInternal(thumb);
        this.thumbCustomTint = isCustomTint;
        this.changeThumbColor(lastThumbColor);
    }

    public void setThumbColor(int color, int secondColor) {
        this.setThumbColor(color, color, secondColor);
    }

    /**
     * Integer.MIN_VALUE is ignored. The colour drawable is built only when a tick mark already
     * exists, and is installed only when progressTickMark is -1.
     */
    public void setTickMarkColor(int thumbTickMark, int progressTickMark) {
        if (thumbTickMark == Integer.MIN_VALUE) {
            return;
        }
        this.tickColorMode = true;
        this.tickDrawableMode = false;
        this.tickColor = thumbTickMark;
        this.tickColorSecond = progressTickMark;
        if (tickMark != null) {
            int tickSize = ResourceUtils.getDimensionPixelSize(resContext, SeekbarResIds.seekbar_gear_width);
            tickColorDrawable = SeekbarDrawableUtil.createRoundedShape(tickSize, tickSize, thumbTickMark, false, 0.0F);
        }

        if (this.tickColorSecond == -1 && this.tickColor != Integer.MIN_VALUE) {
            setTickMarkInternal(this.tickColorDrawable);
        }
    }

    /**
     * A tick colour mode applies its stored colours again and a custom tick drawable is put back;
     * otherwise the passed colours are used, with Integer.MIN_VALUE mapped to defaultTickColor.
     */
    public final void applyTickColors(int thumbTickMark, int progressTickMark) {
        if (this.tickColorMode) {
            this.setTickMarkColor(this.tickColor, this.tickColorSecond);
        } else if (this.tickDrawableMode && customTickMark != null) {
            setTickMarkInternal(customTickMark);
        } else {
            if (thumbTickMark == Integer.MIN_VALUE) {
                thumbTickMark = defaultTickColor;
            }
            if (progressTickMark == Integer.MIN_VALUE) {
                progressTickMark = defaultTickColor;
            }
            this.changeTickMarkColor(thumbTickMark, progressTickMark);
        }
    }

    @Deprecated
    public void setOnSeekBarChangeListener(VigourSeekbar.VigourSeekbarListener listener) {
        this.vigourSeekBarListener = listener;
    }

    /**
     * Enters thumb colour mode and stores firstColor as both the first and the current thumb
     * colour before applying it.
     */
    public void setThumbColor(int firstColor, int color, int secondColor) {
        this.thumbDrawableMode = false;
        this.thumbColorMode = true;
        this.thumbColorFirst = firstColor;
        this.thumbColor = firstColor;
        this.thumbColorSecond = secondColor;
        this.changeThumbColor(firstColor, secondColor);
        this.updateThumbAndTrackPos(getWidth(), getHeight());
    }

    /**
     * Linear interpolation for a value from 0 to 1, e.g. a track going from 20 to 8 is 14 at 0.5;
     * non-positive endpoints leave that height untouched.
     */
    public final void applyStretchValues(float value, int from, int target, int thumbFrom, int thumbTarget) {
        if (from > 0 && target > 0) {
            this.currentTrackHeight = (int) (from + (target - from) * value);
        }
        if (thumbFrom > 0 && thumbTarget > 0) {
            this.thumbSize = (int) (thumbFrom + value * (thumbTarget - thumbFrom));
        }
    }

    /**
     * Replaces originThumb, so restoreOriginThumb later brings back this coloured thumb; the thumb
     * is installed only when the load returns a drawable.
     */
    public final void setThumbColorDrawable(int first, int second) {
        if (SeekbarDrawableUtil.isVos) {
            this.originThumb = SeekbarDrawableUtil.loadThumbDrawable(this.resContext, first, second, this.compatible);
        } else {
            this.originThumb = SeekbarDrawableUtil.loadSeekbarThumb(this.resContext, first, second);
        }

        if (this.originThumb != null) {
            this.setThumbInternal(this.originThumb);
        }
    }

    /**
     * Progress at or above the max counts.
     */
    public final boolean isAtMax() {
        int max = this.getMax();
        return this.getProgress() >= max;
    }

    public boolean isInteractive() {
        return !this.isIndeterminate() && this.isEnabled();
    }

    /**
     * Path radii come in pairs for top-left, top-right, bottom-right and bottom-left, so only the
     * left corners round: topSize at top-left and bottomSize at bottom-left.
     */
    public final void setCornerRadii(float topSize, float bottomSize) {
        this.cornerRadii[1] = this.cornerRadii[0] = topSize;
        this.cornerRadii[3] = this.cornerRadii[2] = 0;
        this.cornerRadii[5] = this.cornerRadii[4] = 0;
        this.cornerRadii[7] = this.cornerRadii[6] = bottomSize;
    }

    /**
     * The shift between the bar's internal values and the ones callers see: internal max 105 with
     * offset 5 reports 100 (the change listener, too, gets progress minus this).
     */
    public int mSupportProgressOffset;

    // The bar behaviours that the concrete (vigour) bar implements and the compat wrappers set.

    public abstract void setTickProgress(int[] progressArr);

    public abstract void setCalculateMode(int calculateMode);

    public abstract void enableStrengthRound(boolean enable);

    public abstract void enableToast(boolean enable);

    public abstract void enableClickAnim(boolean enable);

    public abstract void enableStick(boolean enable);

    public abstract void setFollowSystemTalkback(boolean enable);

    public abstract void setToastListener(TextProvider2 listener);

    public abstract void setToastListener(TextProvider4 listener);

    public abstract void setToastListener(VProgressSeekbarCompat.ToastTextFormatter listener);

    public abstract void setToastColor(int backgroundColor);

    public abstract void setToastTextColor(int textColor);

    public abstract void dismissToast();

    public abstract boolean setProgressInternalThroughMode(int progress, boolean fromUser, boolean animate, boolean forceDispatch);

    public abstract void setMinSlidingValue(int value);

    public abstract void setNeedMinSlidingValue(boolean needMinSlidingValue);

    // Settings that the compatible wrapper (VSeekbarBaseCompat) passes on to the custom bar.

    /** Whether this bar keeps its sizes when the wrapper adapts its stretch views to the font size. */
    public boolean disableFontSizeAdapt;
    /** Whether the track and thumb animate (grow) while the bar is touched. */
    public boolean trackAndThumbAnimEnabled = true;
    /** Whether the progress part of the track is drawn in the highlight colour. */
    public boolean highlightProgressEnabled;
    /** Whether a new progress is shown at once instead of animating to it. */
    public boolean progressChangeImmediately;
    /** Whether the colours are read again from the theme when the bar is attached to a window. */
    public boolean allowRefreshColorWhenAttach = true;

    /** How far (px) the track may stretch past its ends while dragged, with or without end icons. */
    public void setAnimDistance(int distance) {
        // Both caps get the same value, so an icon view no longer changes the limit.
        this.maxStretchDistance = distance;
        this.maxStretchDistanceNoIcon = distance;
    }

    public void enableTrackAndThumbAnim(boolean enable) {
        this.trackAndThumbAnimEnabled = enable;
    }

    public void setEnableHighlightProgress(boolean enable) {
        // Redraws so the changed flag takes effect.
        this.highlightProgressEnabled = enable;
        invalidate();
    }

    public void setProgressChangeImmediately(boolean immediately) {
        // setProgressCompat reads this to skip the animation.
        this.progressChangeImmediately = immediately;
    }

    public void setAllowRefreshColorWhenAttach(boolean allow) {
        this.allowRefreshColorWhenAttach = allow;
    }

    /** Spreads the given number of ticks evenly over the range. */
    public abstract void setTickCount(int tickCount);

    /** The index of the tick nearest to the progress; 0 without ticks. */
    public abstract int getCurrentTickLevel();

    /** Moves the progress to the tick of the given index. */
    public abstract void setCurrentTickLevel(int level);

    public abstract void setCurrentTickLevel(int level, boolean animate);

    /** The texts read out for the ticks, one per tick, in tick order. */
    public abstract void setTickContentDes(List<String> descriptions);
}
