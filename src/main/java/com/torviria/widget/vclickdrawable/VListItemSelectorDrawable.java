/*
 * Draws a list-item background as a two-layer LayerDrawable, with a background at index 0 and a
 * highlight drawable at index 1, and paints animated selector layers on top of both. State changes
 * (pressed, hovered, selected or activated, each only while enabled) switch a highlight on or off.
 * Switching on starts a HighlightLayer's enter animation. Switching off moves that layer into a
 * fixed array of at most ten fading layers, which draw prunes as they finish. The corner radius
 * and the four corner flags are shared by the layer rebuilding in updateLayers and by the rounded
 * drawing of selector layers. Separately, startHighlightAnimation flashes the color of layer 1
 * from alpha 0 to 0.15 and back.
 */
package com.torviria.widget.vclickdrawable;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.ContentResolver;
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
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.PathInterpolator;

import com.baidu.DimenUtils2;
import com.baidu.DisplayScaleUtils;
import com.baidu.input_vivo.R;
import com.baidu.ColorUtils;
import com.baidu.SelectorLayer;
import com.baidu.HighlightLayer;
import com.baidu.ThemeUtils2;
import com.baidu.DebugLogger;
import com.baidu.RoundedBackgroundDrawable;
import com.torviria.core.utils.VThemeIconUtils;

import java.io.IOException;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VListItemSelectorDrawable extends LayerDrawable {
    public static final boolean DEBUG = DebugLogger.DEBUG;
    /**
     * The last flash animation, kept so that a new flash can cancel it before starting its own.
     */
    public AnimatorSet highlightAnimatorSet;
    /**
     * Decoded at most once by the global-theme callback and then sampled at its centre for the
     * press color; it stays null when decoding fails, so the next call tries again.
     */
    public Bitmap mBackgroundBitmap;
    public Context mContext;
    /**
     * Radius in pixels, used when layers are rebuilt and when selector layers are drawn with
     * rounded corners.
     */
    public int mCornerRadius;
    public ColorStateList mDefaultColor;
    public boolean mGlobalThemeEnabled;
    public ColorStateList mHighlightColor;
    public int mHighlightColorEnd;
    public int mHighlightColorStart;
    /**
     * The layer-1 drawable that the flash recolors; startHighlightAnimation fetches it again on
     * each call, and the posted reset and the animator listeners read this field when they run.
     */
    public RoundedBackgroundDrawable mHighlightDrawable;
    /**
     * Last highlight decision from onStateChange; setHighlighted acts only when the new value
     * differs from this one.
     */
    public boolean mHighlighted;
    /**
     * The layer currently entering or held while highlighted; null when nothing is highlighted,
     * and set back to null once it is handed to the fading array.
     */
    public HighlightLayer mHighlightLayer;
    public PathInterpolator mInInterpolator;
    /**
     * When true, every selector layer is drawn with the plain draw call and no corner rounding,
     * whatever the corner flags say.
     */
    public boolean mIsRom13AndLess;
    public int mLayerDelay;
    public int mLayerEndValue;
    public int mLayerStartValue;
    public Paint mPaint;
    /**
     * Alpha of the press color resolved for the state set used in setPressColor, refreshed on
     * every setPressColor call.
     */
    public int mPressAlpha;
    public ColorStateList mPressColor;
    public boolean mRoundBottomLeft;
    public boolean mRoundBottomRight;
    public boolean mRoundTopLeft;
    public boolean mRoundTopRight;
    public boolean mSelectedHighlightEnabled;
    /**
     * Fixed capacity of ten, allocated on first use; only the first mSelectorLayersCount entries
     * are live and the rest are null.
     */
    public SelectorLayer[] mSelectorLayers;
    public int mSelectorLayersCount;
    public boolean mStateHighlightEnabled;
    public boolean mSystemColorEnabled;
    public Drawable mTempDrawable;
    /**
     * Bound to the main looper, so the delayed color reset posted by the flash runs on the UI
     * thread.
     */
    public Handler mUiHandler;
    public boolean mAnimationEnabled;
    public PathInterpolator mOutInterpolator;

    /**
     * Wraps a single color into a ColorStateList and uses an empty ColorDrawable as the layer-0
     * content.
     */
    public VListItemSelectorDrawable(Context context, int color) {
        this(context, ColorStateList.valueOf(color), new ColorDrawable());
    }

    /**
     * Card variant: both layers start as card drawables with the same corner mode, and the
     * background and highlight colors are then read from resources.
     */
    public VListItemSelectorDrawable(Context context, int cornerMode, boolean stateHighlightEnable) {
        super(new Drawable[]{createCardDrawable(context, cornerMode), createCardDrawable(context, cornerMode)});
        this.mPressAlpha = 0;
        this.mSelectedHighlightEnabled = true;
        this.mHighlighted = false;
        this.mAnimationEnabled = false;
        this.mPressColor = ColorStateList.valueOf(-855310);
        this.mDefaultColor = ColorStateList.valueOf(0);
        this.mSelectorLayersCount = 0;
        this.mLayerStartValue = 0;
        this.mLayerEndValue = 0;
        this.mLayerDelay = 0;
        this.mSystemColorEnabled = VThemeIconUtils.d();
        this.mStateHighlightEnabled = true;
        this.mIsRom13AndLess = true;
        this.mHighlightColorStart = 0;
        this.mHighlightColorEnd = 0;
        this.mHighlightDrawable = new RoundedBackgroundDrawable(0, 0);
        this.mUiHandler = new Handler(Looper.getMainLooper());
        this.mContext = context;
        this.mStateHighlightEnabled = stateHighlightEnable;
        this.mCornerRadius = DimenUtils2.getDimensionPixelSize(context, R.dimen.torviria_vclickdrawable_radius);
        // Sets the corner flags to match the card drawables, so that a later updateLayers keeps
        // the same shape.
        applyCornerMode(cornerMode);
        this.mIsRom13AndLess = DisplayScaleUtils.isRom13AndLess(DisplayScaleUtils.getRomVersion());
        this.mGlobalThemeEnabled = ThemeUtils2.isApplyGlobalTheme(context);
        int defaultClickColor = DimenUtils2.getColor(context, R.color.torviria_vclickdrawable_card_click_background);
        int defaultColor = DimenUtils2.getColor(context, R.color.torviria_vclickdrawable_card_default_background);
        // Under a global theme the background comes from a themed resource; if that resolves to 0,
        // it is derived from a text color looked up by name and then adjusted.
        if (this.mGlobalThemeEnabled) {
            defaultColor = DimenUtils2.getColor(context, R.color.torviria_vclickdrawable_card_click_background_global_theme);
            if (defaultColor == 0) {
                defaultColor = ColorUtils.getAdjustedColor(context, DimenUtils2.getColor(context, ThemeUtils2.getGlobalIdentifier(context, "vigour_text_color_primary_light", "color", "vivo")));
            }
        }
        this.mDefaultColor = ColorStateList.valueOf(defaultColor);
        // The click color is stored as mHighlightColor, which the color callbacks fall back to as
        // the press color.
        this.mHighlightColor = ColorStateList.valueOf(defaultClickColor);
        // May call setPressColor at once through the callbacks, replacing the press color set
        // above.
        initSystemColors(context);
        DebugLogger.logDebug("vclickdrawable_5.0.1.2", "vclickdrawable_5.0.1.2");
    }

    public VListItemSelectorDrawable(Context context) {
        // Picks the background color resource by the same version check used for mIsRom13AndLess.
        this(context, DimenUtils2.getColor(context, DisplayScaleUtils.isRom13AndLess(DisplayScaleUtils.getRomVersion()) ? R.color.torviria_vclickdrawable_background_rom13_5 : R.color.torviria_vclickdrawable_background_rom15_0));
    }

    public VListItemSelectorDrawable(Context context, ColorStateList pressColor, Drawable content) {
        // The caller's content becomes layer 0, and an empty rounded drawable (radius 0, color 0)
        // becomes layer 1 for the flash.
        super(new Drawable[]{content, new RoundedBackgroundDrawable(0, 0)});
        this.mPressAlpha = 0;
        this.mSelectedHighlightEnabled = true;
        this.mHighlighted = false;
        this.mAnimationEnabled = false;
        this.mPressColor = ColorStateList.valueOf(-855310);
        this.mDefaultColor = ColorStateList.valueOf(0);
        this.mSelectorLayersCount = 0;
        this.mLayerStartValue = 0;
        this.mLayerEndValue = 0;
        this.mLayerDelay = 0;
        this.mSystemColorEnabled = VThemeIconUtils.d();
        this.mStateHighlightEnabled = true;
        this.mIsRom13AndLess = true;
        this.mHighlightColorStart = 0;
        this.mHighlightColorEnd = 0;
        this.mHighlightDrawable = new RoundedBackgroundDrawable(0, 0);
        this.mUiHandler = new Handler(Looper.getMainLooper());
        this.mContext = context;
        // Null is rejected before any further setup, so such an instance never gets its system
        // colors.
        if (pressColor == null) {
            throw new IllegalArgumentException("VivoListViewSelectorDrawable requires a non-null color");
        }
        this.mHighlightColor = pressColor;
        initSystemColors(context);
        DebugLogger.logDebug("vclickdrawable_5.0.1.2", "vclickdrawable_5.0.1.2");
    }

    /**
     * Once ten layers are fading, no new layer is made; the highlight flag still reads true, and
     * the next finishHighlightLayer finds no layer and returns. An existing layer is reused, as
     * happens when setVisible re-creates the highlight. Start value, interpolator and delay must
     * be set before setupEnter and startEnter.
     */
    public final void createHighlightLayer() {
        if (this.mSelectorLayersCount >= 10) {
            return;
        }
        if (this.mHighlightLayer == null) {
            this.mHighlightLayer = new HighlightLayer(this, this.mAnimationEnabled);
        }
        this.mHighlightLayer.setStartValue(this.mLayerStartValue);
        this.mHighlightLayer.setEnterInterpolator(this.mInInterpolator);
        this.mHighlightLayer.setDelay(this.mLayerDelay);
        this.mHighlightLayer.setupEnter();
        this.mHighlightLayer.startEnter();
    }

    /**
     * Hands the active layer over to the fading array so that it keeps drawing while it exits. It
     * takes the next free slot, gets its exit settings, starts exiting, and the active reference
     * is then cleared so a later press creates a new layer.
     */
    public final void finishHighlightLayer() {
        if (this.mHighlightLayer == null) {
            return;
        }
        if (this.mSelectorLayers == null) {
            // Allocated lazily, so the array stays null until the first highlight ends.
            this.mSelectorLayers = new SelectorLayer[10];
        }
        SelectorLayer[] selectorLayerArr = this.mSelectorLayers;
        int i = this.mSelectorLayersCount;
        this.mSelectorLayersCount = i + 1;
        selectorLayerArr[i] = this.mHighlightLayer;
        HighlightLayer highlightLayer = this.mHighlightLayer;
        if (highlightLayer != null) {
            highlightLayer.setEndValue(this.mLayerEndValue);
            this.mHighlightLayer.setExitInterpolator(this.mOutInterpolator);
            this.mHighlightLayer.setDelay(this.mLayerDelay);
        }
        this.mHighlightLayer.startExit();
        this.mHighlightLayer = null;
    }

    /**
     * Rereads the global-theme flag on every call. Without the theme the id stays 0, fails the
     * validity check, and the fallback is chosen by version: 15.0 or higher takes the newer
     * resource.
     */
    public final int getHighlightBackgroundColor() {
        int i = 0;
        this.mGlobalThemeEnabled = ThemeUtils2.isApplyGlobalTheme(this.mContext);
        if (this.mGlobalThemeEnabled) {
            i = DimenUtils2.getIdentifier(this.mContext, "color_list_item_background_highlight", "color", "vivo");
        }
        int colorId = i;
        if (!DimenUtils2.isValidResId(colorId)) {
            if (DisplayScaleUtils.getRomVersion(this.mContext) >= 15.0f) {
                colorId = R.color.torviria_vclickdrawable_item_high_light_background_rom15_0;
            } else {
                colorId = R.color.torviria_vclickdrawable_item_high_light_background_rom13_5;
            }
        }
        return DimenUtils2.getColor(this.mContext, colorId);
    }

    /**
     * Replaces the press color only when the attribute is present; otherwise the color from
     * construction stays.
     */
    public final void readAttributes(TypedArray a) throws XmlPullParserException {
        ColorStateList colors = a.getColorStateList(R.styleable.ColorDrawable_click_color);
        if (colors != null) {
            this.mPressColor = colors;
        }
    }

    @Override
    public void inflate(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        // The attributes are obtained before super.inflate and read after it, so a click_color in
        // XML overrides anything the layers set up; the array is recycled last.
        TypedArray a = obtainAttributes(resources, theme, attrs, R.styleable.ColorDrawable);
        // Set before super.inflate so the child layers are inflated under this padding mode.
        setPaddingMode(1);
        super.inflate(resources, parser, attrs, theme);
        readAttributes(a);
        a.recycle();
    }

    @Override
    public boolean setDrawableByLayerId(int id, Drawable drawable) {
        return super.setDrawableByLayerId(id, drawable);
    }

    @Override
    public void setPaddingMode(int mode) {
        super.setPaddingMode(mode);
    }

    /**
     * Maps 1 to all corners, 2 to the top two, 3 to the bottom two and any other value to none.
     * For example, mode 2 leaves both bottom flags false, so the layers are squared at the bottom.
     */
    public final void applyCornerMode(int cornerMode) {
        if (cornerMode == 1) {
            this.mRoundTopLeft = true;
            this.mRoundTopRight = true;
            this.mRoundBottomLeft = true;
            this.mRoundBottomRight = true;
        } else if (cornerMode == 2) {
            this.mRoundTopLeft = true;
            this.mRoundTopRight = true;
            this.mRoundBottomLeft = false;
            this.mRoundBottomRight = false;
        } else if (cornerMode == 3) {
            this.mRoundTopLeft = false;
            this.mRoundTopRight = false;
            this.mRoundBottomLeft = true;
            this.mRoundBottomRight = true;
        } else {
            this.mRoundTopLeft = false;
            this.mRoundTopRight = false;
            this.mRoundBottomLeft = false;
            this.mRoundBottomRight = false;
        }
    }

    /**
     * Uses the same mode mapping as applyCornerMode, except that any other mode builds a radius-0
     * drawable, which draws square whatever its corner flags. Radius and color are read from
     * resources on each call.
     */
    public static Drawable createCardDrawable(Context context, int cornerMode) {
        RoundedBackgroundDrawable drawable;
        int  cornerRadius = DimenUtils2.getDimensionPixelSize(context, R.dimen.torviria_vclickdrawable_radius);
        int color = DimenUtils2.getColor(context, R.color.torviria_vclickdrawable_card_default_background);
        if (cornerMode == 1) {
            drawable = new RoundedBackgroundDrawable(cornerRadius, color);
        } else if (cornerMode == 2) {
            drawable = new RoundedBackgroundDrawable(cornerRadius, color);
            drawable.setRoundCorners(true, true, false, false);
        } else if (cornerMode == 3) {
            drawable = new RoundedBackgroundDrawable(cornerRadius, color);
            drawable.setRoundCorners(false, false, true, true);
        } else {
            drawable = new RoundedBackgroundDrawable(0, color);
            drawable.setRoundCorners(false, false, true, true);
        }
        return drawable;
    }

    /**
     * Stores the new shape and rebuilds both layers at once; selector layers pick up the flags at
     * the next draw.
     */
    public void setCornerState(int cornerRadius, boolean roundTopLeft, boolean roundTopRight, boolean roundBottomLeft, boolean roundBottomRight) {
        this.mCornerRadius = cornerRadius;
        this.mRoundTopLeft = roundTopLeft;
        this.mRoundTopRight = roundTopRight;
        this.mRoundBottomLeft = roundBottomLeft;
        this.mRoundBottomRight = roundBottomRight;
        updateLayers();
    }

    public void setCornerMode(int mode) {
        applyCornerMode(mode);
        updateLayers();
    }

    /**
     * Returns null when layer 0 is not a RoundedBackgroundDrawable, for example the ColorDrawable
     * content from the single-color constructor; the rebuild then replaces that content with a new
     * drawable.
     */
    public final RoundedBackgroundDrawable getBackgroundDrawableLayer() {
        RoundedBackgroundDrawable roundedBackgroundDrawable;
        Drawable dd = getDrawable(0);
        if (dd instanceof RoundedBackgroundDrawable) {
            roundedBackgroundDrawable = (RoundedBackgroundDrawable) dd;
        } else {
            roundedBackgroundDrawable = null;
        }
        return roundedBackgroundDrawable;
    }

    public final RoundedBackgroundDrawable getHighlightDrawableLayer() {
        RoundedBackgroundDrawable roundedBackgroundDrawable;
        Drawable dd = getDrawable(1);
        if (dd instanceof RoundedBackgroundDrawable) {
            roundedBackgroundDrawable = (RoundedBackgroundDrawable) dd;
        } else {
            roundedBackgroundDrawable = null;
        }
        return roundedBackgroundDrawable;
    }

    public final Drawable createBackgroundDrawableLayer() {
        // On API 29 and above, a background whose default color is 0 yields null, so updateLayers
        // sets layer 0 to null rather than a transparent drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && this.mDefaultColor.getDefaultColor() == 0) {
            return null;
        }
        RoundedBackgroundDrawable drawableLayer = getBackgroundDrawableLayer();
        if (drawableLayer == null) {
            drawableLayer = new RoundedBackgroundDrawable(this.mCornerRadius, this.mDefaultColor.getDefaultColor());
            drawableLayer.setRoundCorners(this.mRoundTopLeft, this.mRoundTopRight, this.mRoundBottomLeft, this.mRoundBottomRight);
        } else {
            drawableLayer.setRadius(this.mCornerRadius);
            drawableLayer.setColor(this.mDefaultColor.getDefaultColor());
            drawableLayer.setRoundCorners(this.mRoundTopLeft, this.mRoundTopRight, this.mRoundBottomLeft, this.mRoundBottomRight);
        }
        return drawableLayer;
    }

    /**
     * The color is forced to 0 on every rebuild, so updating corners during a flash clears the
     * flash color until the next animation frame.
     */
    public final Drawable createHighlightLayerDrawable() {
        RoundedBackgroundDrawable drawableLayer = getHighlightDrawableLayer();
        if (drawableLayer == null) {
            drawableLayer = new RoundedBackgroundDrawable(this.mCornerRadius, 0);
            drawableLayer.setRoundCorners(this.mRoundTopLeft, this.mRoundTopRight, this.mRoundBottomLeft, this.mRoundBottomRight);
        } else {
            drawableLayer.setRadius(this.mCornerRadius);
            drawableLayer.setColor(0);
            drawableLayer.setRoundCorners(this.mRoundTopLeft, this.mRoundTopRight, this.mRoundBottomLeft, this.mRoundBottomRight);
        }
        return drawableLayer;
    }

    public final void updateLayers() {
        // API 23 and above replace layers by index; older versions go through setDrawableByLayerId
        // with ids 0 and 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setDrawable(0, createBackgroundDrawableLayer());
            setDrawable(1, createHighlightLayerDrawable());
        } else {
            setDrawableByLayerId(0, createBackgroundDrawableLayer());
            setDrawableByLayerId(1, createHighlightLayerDrawable());
        }
        invalidateSelf();
    }

    /**
     * Samples the pixel at the rounded centre. A 100×40 bitmap gives (50, 20); a 101×41 bitmap
     * gives 50.5→51 and 20.5→21.
     */
    public final int getCentralPixelColor(Bitmap bitmap) {
        int centralX = Math.round(bitmap.getWidth() / 2.0f);
        int centralY = Math.round(bitmap.getHeight() / 2.0f);
        int value = getPixelColor(bitmap, centralX, centralY);
        DebugLogger.logInfo("vclickdrawable_5.0.1.2", "getCentralPixelColorFromBitmap title pixelValue:" + Integer.toHexString(value));
        return value;
    }

    /**
     * Any failure, including an index outside the bitmap, is rethrown as a RuntimeException; the
     * global-theme callback catches it and falls back to a resource color.
     */
    public final int getPixelColor(Bitmap bitmap, int x, int y) {
        try {
            return bitmap.getPixel(x, y);
        } catch (Exception e) {
            throw new RuntimeException("Failed to read pixel color from bitmap");
        }
    }

    /**
     * Null throws. Otherwise the alpha is taken from the color for a one-entry state set, falling
     * back to the default color; a color of 0x33FFFFFF gives mPressAlpha 51.
     */
    public void setPressColor(ColorStateList colors) {
        if (colors == null) {
            throw new IllegalArgumentException("color cannot be null");
        }
        this.mPressColor = colors;
        int pressColor = this.mPressColor.getColorForState(new int[]{16842919}, this.mPressColor.getDefaultColor());
        this.mPressAlpha = Color.alpha(pressColor);
        if (DEBUG) {
            DebugLogger.logDebug("vclickdrawable_5.0.1.2", "pressColor:" + Integer.toHexString(pressColor) + "  mPressAlpha:" + this.mPressAlpha + " this:" + this);
        }
        invalidateSelf();
    }

    /**
     * Only the default color of the list is used, through createBackgroundDrawableLayer, and both
     * layers are rebuilt.
     */
    public void setBackgroundColor(ColorStateList colors) {
        this.mDefaultColor = colors;
        updateLayers();
    }

    /**
     * Takes effect only when mTempDrawable is a ColorDrawable; otherwise the call does nothing.
     */
    public void setBackgroundColor(int color) {
        Drawable drawable = this.mTempDrawable;
        if (drawable != null && (drawable instanceof ColorDrawable)) {
            ((ColorDrawable) drawable).setColor(color);
        }
    }

    public int getPressAlpha() {
        return this.mPressAlpha;
    }

    /**
     * The paint is created once, and its color is refreshed from the current state on each call,
     * so draw always paints with the press color for the present state.
     */
    public Paint getPaint() {
        if (this.mPaint == null) {
            this.mPaint = new Paint();
            this.mPaint.setAntiAlias(true);
            this.mPaint.setStyle(Paint.Style.FILL);
        }
        int color = this.mPressColor.getColorForState(getState(), -855310);
        Paint paint = this.mPaint;
        paint.setColor(color);
        return paint;
    }

    @Override
    public void getOutline(Outline outline) {
        // The outline is the full bounds rectangle without corner rounding; an alpha of 255 gives
        // 1.0 and 128 gives about 0.5.
        outline.setRect(getBounds());
        outline.setAlpha(getAlpha() / 255.0f);
    }

    /**
     * Ends the active highlight without dropping its reference, so it stays drawn in its end
     * state, while every fading layer is ended and removed.
     */
    @Override
    public void jumpToCurrentState() {
        super.jumpToCurrentState();
        if (this.mHighlightLayer != null) {
            this.mHighlightLayer.end();
        }
        clearSelectorLayers();
    }

    @Override
    public void draw(Canvas canvas) {
        // The two drawable layers are drawn first, finished layers are pruned next, and then the
        // fading layers are painted oldest first with the active highlight on top.
        super.draw(canvas);
        removeFinishedLayers();
        int count = this.mSelectorLayersCount;
        if (this.mHighlightLayer == null && count <= 0) {
            return;
        }
        Paint paint = getPaint();
        if (count > 0) {
            SelectorLayer[] pressedLayers = this.mSelectorLayers;
            for (int i = 0; i < count; i++) {
                // Rounded drawing is used only when at least one corner flag is set and
                // mIsRom13AndLess is false.
                if (hasNoRoundedCorners() || this.mIsRom13AndLess) {
                    pressedLayers[i].draw(canvas, paint);
                } else {
                    pressedLayers[i].draw(canvas, paint, this.mCornerRadius, this.mRoundTopLeft, this.mRoundTopRight, this.mRoundBottomLeft, this.mRoundBottomRight);
                }
            }
        }
        if (this.mHighlightLayer != null) {
            if (hasNoRoundedCorners() || this.mIsRom13AndLess) {
                this.mHighlightLayer.draw(canvas, paint);
            } else {
                this.mHighlightLayer.draw(canvas, paint, this.mCornerRadius, this.mRoundTopLeft, this.mRoundTopRight, this.mRoundBottomLeft, this.mRoundBottomRight);
            }
        }
    }

    /**
     * True only when all four corner flags are false.
     */
    public final boolean hasNoRoundedCorners() {
        return (this.mRoundTopLeft || this.mRoundTopRight || this.mRoundBottomLeft || this.mRoundBottomRight) ? false : true;
    }

    /**
     * Compacts the live layers to the front while keeping their order, then nulls the tail. For
     * example, [A done, B, C done] becomes [B, null, null] with a count of 1. The loop body never
     * runs while the array is still null, because the count is then 0.
     */
    public final void removeFinishedLayers() {
        SelectorLayer[] pressedLayers = this.mSelectorLayers;
        int count = this.mSelectorLayersCount;
        int index = 0;
        for (int i = 0; i < count; i++) {
            if (!pressedLayers[i].isFinished()) {
                pressedLayers[index] = pressedLayers[i];
                index++;
            }
        }
        for (int i = index; i < count; i++) {
            pressedLayers[i] = null;
        }
        this.mSelectorLayersCount = index;
    }

    /**
     * Ends every fading layer before dropping it, so none keeps running once its slot is nulled.
     */
    public final void clearSelectorLayers() {
        int count = this.mSelectorLayersCount;
        SelectorLayer[] layers = this.mSelectorLayers;
        for (int i = 0; i < count; i++) {
            layers[i].end();
        }
        if (layers != null) {
            Arrays.fill(layers, 0, count, (Object) null);
        }
        this.mSelectorLayersCount = 0;
        invalidateInternal(false);
    }

    /**
     * The restart flag is not read, so both paths end in the platform invalidateSelf.
     */
    public void invalidateInternal(boolean restart) {
        super.invalidateSelf();
    }

    @Override
    public void invalidateSelf() {
        // Routes every invalidation through invalidateInternal, so both paths meet in one method.
        invalidateInternal(true);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter reaches only the selector paint; the two drawable layers do not get it.
        getPaint().setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return -3;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Active and fading layers are told about the new bounds before the redraw, so their
        // geometry matches the new size.
        super.onBoundsChange(bounds);
        SelectorLayer highlightLayer = this.mHighlightLayer;
        if (highlightLayer != null) {
            highlightLayer.onBoundsChange();
        }
        int count = this.mSelectorLayersCount;
        if (count > 0) {
            SelectorLayer[] layers = this.mSelectorLayers;
            for (int i = 0; i < count; i++) {
                layers[i].onBoundsChange();
            }
        }
        invalidateSelf();
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean enabled = false;
        boolean focused = false;
        boolean pressed = false;
        boolean hovered = false;
        boolean selected = false;
        boolean activated = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused) {
                focused = true;
            } else if (state == android.R.attr.state_pressed) {
                pressed = true;
            } else if (state == android.R.attr.state_hovered) {
                hovered = true;
            } else if (state == android.R.attr.state_selected || state == android.R.attr.state_active) {
                selected = true;
            } else if (state == android.R.attr.state_activated) {
                activated = true;
            }
        }
        if (DEBUG) {
            DebugLogger.logDebug("vclickdrawable_5.0.1.2", "enabled:" + enabled + " focused:" + focused + " pressed:" + pressed + " hovered:" + hovered + " selected:" + selected + " activated:" + activated + " color:" + Integer.toHexString(this.mPressColor.getColorForState(getState(), -855310)));
        }
        if (this.mStateHighlightEnabled) {
            // Every case needs the enabled state: disabled+pressed gives false, enabled+hovered
            // gives true, and enabled+selected gives true only while mSelectedHighlightEnabled is
            // set.
            setHighlighted((enabled && pressed) || (enabled && hovered) || ((enabled && selected && this.mSelectedHighlightEnabled) || (enabled && activated && this.mSelectedHighlightEnabled)));
        }
        return super.onStateChange(stateSet);
    }

    /**
     * Applied at the next state change; the current highlight is left alone.
     */
    public void setSelectedHighlightEnabled(boolean enable) {
        this.mSelectedHighlightEnabled = enable;
    }

    /**
     * Only real transitions act, so repeated true states do not stack new layers.
     */
    public final void setHighlighted(boolean highlighted) {
        if (this.mHighlighted != highlighted) {
            this.mHighlighted = highlighted;
            if (highlighted) {
                createHighlightLayer();
            } else {
                finishHighlightLayer();
            }
        }
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // Hiding always stops the highlight. Becoming visible re-creates the highlight if the flag
        // is still set, then jumpToCurrentState ends it and clears every fading layer.
        boolean changed = super.setVisible(visible, restart);
        if (!visible) {
            stopHighlight();
        } else if (changed) {
            if (this.mHighlighted) {
                createHighlightLayer();
            }
            jumpToCurrentState();
        }
        return changed;
    }

    /**
     * mHighlighted is reset only when a layer existed, so a flag left true by the ten-layer cap
     * stays true; the fading layers are cleared in both cases.
     */
    public final void stopHighlight() {
        if (this.mHighlightLayer != null) {
            this.mHighlightLayer.end();
            this.mHighlightLayer = null;
            this.mHighlighted = false;
        }
        clearSelectorLayers();
    }

    /**
     * A theme resolves theme attributes; without one the raw resources are read.
     */
    public static TypedArray obtainAttributes(Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
        if (theme == null) {
            return res.obtainAttributes(set, attrs);
        }
        return theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    /**
     * Each callback method ends by calling setPressColor. The day-mode and night-mode methods read
     * index 12 and index 6, so they need arrays of at least 13 and 7 entries.
     */
    public void initSystemColors(Context context) {
        VThemeIconUtils.a(context, this.mSystemColorEnabled, new VThemeIconUtils.ISystemColorRom14() {
            @Override // com.torviria.core.utils.VThemeIconUtils.ISystemColorRom14
            public void setSystemColorByDayModeRom14(int[] colors) {
                VListItemSelectorDrawable.this.setPressColor(ColorStateList.valueOf(colors[12]));
            }

            @Override // com.torviria.core.utils.VThemeIconUtils.ISystemColorRom14
            public void setSystemColorNightModeRom14(int[] colors) {
                VListItemSelectorDrawable.this.setPressColor(ColorStateList.valueOf(colors[6]));
            }

            @Override // com.torviria.core.utils.VThemeIconUtils.ISystemColorRom14
            public void setViewDefaultColor() {
                // Under a global theme the press color is the centre pixel of a themed drawable; a
                // failed decode leaves the bitmap null, the pixel read then throws, and the catch
                // falls back to a themed color list.
                if (ThemeUtils2.isApplyGlobalTheme(context)) {
                    int normalLightId = R.color.torviria_vclickdrawable_background_rom13_5;
                    if (!VListItemSelectorDrawable.this.mIsRom13AndLess) {
                        normalLightId = R.color.torviria_vclickdrawable_background_rom15_0;
                    }
                    try {
                        if (VListItemSelectorDrawable.this.mBackgroundBitmap == null) {
                            Context dialogContext = VListItemSelectorDrawable.this.mContext;
                            Context context2 = VListItemSelectorDrawable.this.mContext;
                            VListItemSelectorDrawable.this.mBackgroundBitmap = BitmapFactory.decodeResource(dialogContext.getResources(), ThemeUtils2.getGlobalIdentifier(context2, R.color.torviria_vclickdrawable_background_rom13_5, true, "vigour_preference_unround_bg_selected_light", "drawable", "vivo"));
                        }
                        VListItemSelectorDrawable.this.setPressColor(ColorStateList.valueOf(VListItemSelectorDrawable.this.getCentralPixelColor(VListItemSelectorDrawable.this.mBackgroundBitmap)));
                    } catch (Exception e) {
                        DebugLogger.logError("vclickdrawable_5.0.1.2", "vigour_preference_unround_light not found:", e);
                        VListItemSelectorDrawable.this.setPressColor(DimenUtils2.getColorStateList(context, ThemeUtils2.getGlobalIdentifier(context, normalLightId, true, "vigour_color_list_selector_background")));
                    }
                } else {
                    // Without a global theme, the color chosen at construction is used.
                    VListItemSelectorDrawable.this.setPressColor(VListItemSelectorDrawable.this.mHighlightColor);
                }
            }

            @Override // com.torviria.core.utils.VThemeIconUtils.ISystemColorRom14
            public void setSystemColorRom13AndLess(float statusBarD0) {
                // The parameter is ignored; the press color falls back to mHighlightColor.
                VListItemSelectorDrawable.this.setPressColor(VListItemSelectorDrawable.this.mHighlightColor);
            }
        });
    }

    /**
     * Callbacks run again only when the flag actually changes.
     */
    public void setSystemColorEnabled(Context context, boolean enable) {
        if (this.mSystemColorEnabled != enable) {
            this.mSystemColorEnabled = enable;
            initSystemColors(context);
        }
    }

    /**
     * When false, onStateChange stops changing the highlight, and whatever highlight is showing
     * stays.
     */
    public void setStateHighlightEnabled(boolean enabled) {
        this.mStateHighlightEnabled = enabled;
    }

    /**
     * Called on every animation frame so that layer 1 is replaced and redrawn with its new color.
     */
    public final void setHighlightLayerDrawable(Drawable colorDrawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setDrawable(1, colorDrawable);
        } else {
            setDrawableByLayerId(1, colorDrawable);
        }
        invalidateSelf();
    }

    /**
     * A scale of 0 counts as disabled. An unset setting reads as 1, so it is not disabled.
     */
    public final boolean isAnimatorDurationScaleDisabled() {
        ContentResolver resolver = this.mContext.getContentResolver();
        return Settings.Global.getFloat(resolver, "animator_duration_scale", 1.0f) == 0.0f;
    }

    public boolean startHighlightAnimation(int hightlightColor) {
        // A color of 0 means "use the theme highlight color", which is how startHighlight calls
        // this.
        if (hightlightColor == 0) {
            hightlightColor = getHighlightBackgroundColor();
        }
        int backColorNoAlpha = hightlightColor;
        // Both colors keep the RGB of the input and replace its alpha. For 0xFF3366CC, start is
        // 0x003366CC and end is 0x263366CC, since 255×0.15 = 38.25 truncates to 38.
        this.mHighlightColorStart = withAlpha(0.0f, backColorNoAlpha);
        this.mHighlightColorEnd = withAlpha(0.15f, backColorNoAlpha);
        this.mHighlightDrawable = getHighlightDrawableLayer();
        boolean animatorDurationScaleDisable = isAnimatorDurationScaleDisabled();
        DebugLogger.logDebug("vclickdrawable_5.0.1.2", "highlightBackgroundInternal: animatorDurationScaleDisable = " + animatorDurationScaleDisable + ";mHighlightColorStart = " + this.mHighlightColorStart + ";mHighlightColorEnd = " + this.mHighlightColorEnd + ";mColorDrawale = " + this.mHighlightDrawable);
        // No flash when layer 1 is not a RoundedBackgroundDrawable; false reports this to the
        // caller.
        if (this.mHighlightDrawable == null) {
            return false;
        }
        // With animator scale 0 the end color is shown at once and reset after 700 ms. The posted
        // reset recolors whatever mHighlightDrawable holds when it runs.
        if (animatorDurationScaleDisable) {
            this.mHighlightDrawable.setColor(this.mHighlightColorEnd);
            setHighlightLayerDrawable(this.mHighlightDrawable);
            this.mUiHandler.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    VListItemSelectorDrawable.this.mHighlightDrawable.setColor(0);
                    VListItemSelectorDrawable vListItemSelectorDrawable = VListItemSelectorDrawable.this;
                    vListItemSelectorDrawable.setHighlightLayerDrawable(vListItemSelectorDrawable.mHighlightDrawable);
                }
            }, 700L);
            return true;
        }
        // Fades in over 350 ms. Its end does not reset the color, because the out animation starts
        // from the same end color.
        PathInterpolator mHighlightInInterpolator = new PathInterpolator(0.25f, 0.1f, 0.25f, 0.1f);
        ValueAnimator mHighlightInDuration = ValueAnimator.ofArgb(this.mHighlightColorStart, this.mHighlightColorEnd);
        mHighlightInDuration.setInterpolator(mHighlightInInterpolator);
        mHighlightInDuration.setDuration(350);
        mHighlightInDuration.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator animation) {
                VListItemSelectorDrawable.this.mHighlightDrawable.setColor(((Integer) animation.getAnimatedValue()).intValue());
                VListItemSelectorDrawable vListItemSelectorDrawable = VListItemSelectorDrawable.this;
                vListItemSelectorDrawable.setHighlightLayerDrawable(vListItemSelectorDrawable.mHighlightDrawable);
            }
        });
        mHighlightInDuration.addListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animation) {
                DebugLogger.logDebug("vclickdrawable_5.0.1.2", "mHighlightInDuration onAnimationStart");
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animation) {
                DebugLogger.logDebug("vclickdrawable_5.0.1.2", "mHighlightInDuration onAnimationEnd");
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animation) {
                DebugLogger.logDebug("vclickdrawable_5.0.1.2", "mHighlightInDuration onAnimationCancel");
                if (VListItemSelectorDrawable.this.mHighlightDrawable != null) {
                    VListItemSelectorDrawable.this.mHighlightDrawable.setColor(0);
                    VListItemSelectorDrawable vListItemSelectorDrawable = VListItemSelectorDrawable.this;
                    vListItemSelectorDrawable.setHighlightLayerDrawable(vListItemSelectorDrawable.mHighlightDrawable);
                }
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Fades out over 350 ms, and its end and cancel both reset to color 0, so no tint is left
        // behind.
        PathInterpolator mHighlightOutInterpolator = new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
        ValueAnimator mHighlightOutDuration = ValueAnimator.ofArgb(this.mHighlightColorEnd, this.mHighlightColorStart);
        mHighlightOutDuration.setInterpolator(mHighlightOutInterpolator);
        mHighlightOutDuration.setDuration(350);
        mHighlightOutDuration.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator animation) {
                VListItemSelectorDrawable.this.mHighlightDrawable.setColor(((Integer) animation.getAnimatedValue()).intValue());
                VListItemSelectorDrawable vListItemSelectorDrawable = VListItemSelectorDrawable.this;
                vListItemSelectorDrawable.setHighlightLayerDrawable(vListItemSelectorDrawable.mHighlightDrawable);
            }
        });
        mHighlightOutDuration.addListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animation) {
                DebugLogger.logDebug("vclickdrawable_5.0.1.2", "mHighlightOutDuration onAnimationStart");
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animation) {
                DebugLogger.logDebug("vclickdrawable_5.0.1.2", "mHighlightOutDuration onAnimationEnd");
                if (VListItemSelectorDrawable.this.mHighlightDrawable != null) {
                    VListItemSelectorDrawable.this.mHighlightDrawable.setColor(0);
                    VListItemSelectorDrawable vListItemSelectorDrawable = VListItemSelectorDrawable.this;
                    vListItemSelectorDrawable.setHighlightLayerDrawable(vListItemSelectorDrawable.mHighlightDrawable);
                }
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animation) {
                DebugLogger.logDebug("vclickdrawable_5.0.1.2", "mHighlightOutDuration onAnimationCancel");
                if (VListItemSelectorDrawable.this.mHighlightDrawable != null) {
                    VListItemSelectorDrawable.this.mHighlightDrawable.setColor(0);
                    VListItemSelectorDrawable vListItemSelectorDrawable = VListItemSelectorDrawable.this;
                    vListItemSelectorDrawable.setHighlightLayerDrawable(vListItemSelectorDrawable.mHighlightDrawable);
                }
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Cancelling the previous set fires the cancel listeners above, which reset the color to 0
        // before the new set starts.
        if (this.highlightAnimatorSet != null) {
            this.highlightAnimatorSet.cancel();
        }
        this.highlightAnimatorSet = new AnimatorSet();
        // In runs first and out runs second, for about 700 ms in total at normal animator scale.
        this.highlightAnimatorSet.playSequentially(mHighlightInDuration, mHighlightOutDuration);
        this.highlightAnimatorSet.start();
        return true;
    }

    public boolean startHighlight() {
        return startHighlightAnimation(0);
    }

    /**
     * Clamps the alpha to 0–255 and keeps the low 24 RGB bits. Alpha 1.5 gives 382, clamped to
     * 255; a negative alpha gives 0.
     */
    public final int withAlpha(float alpha, int backgroundColor) {
        return (Math.min(255, Math.max(0, (int) (255.0f * alpha))) << 24) | (backgroundColor & 16777215);
    }
}
