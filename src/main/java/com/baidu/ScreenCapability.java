package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;

public class ScreenCapability {
    public static FloatPositionStore strategy;
    public static final int candHeightPx = AppConfig3.dp2px(41.0f);
    public static final int extraPaddingPx = AppConfig3.dp2px(35.3f);

    public static boolean isSupportedPackage(String packageName) {
        return false;
    }

    /**
     * Picks the position strategy that matches the given candidate state.
     */
    public static void updateStrategy(CandState state) {
        // Tiny-voice floating state picks a picture-in-picture strategy in smart multi-window
        // freeform mode and the fold-aware one otherwise; any other unmarked state falls back to
        // the plain float window strategy.
        if (state instanceof TinyVoiceFloatState) {
            if (MultiWindowUtils.isSmartMultiWindowFreeform()) {
                strategy = new PipSettings();
            } else {
                strategy = new FoldAwareSettings();
            }
        }
        else if (state instanceof SpecialFloatMarker) {
            strategy = new GameFloatPositionStore();
        }
        else {
            strategy = new FloatWindowConfig();
        }
        // Runs after every strategy swap so ImeSettings.floatAlpha always matches the strategy now
        // in use.
        syncRowCount();
    }

    public static void syncRowCount() {
        ImeSettings.floatAlpha = strategy.getAlphaValue();
    }

    /**
     * While frozen the height is only recorded in savedHeight and reaches the strategy on
     * unfreeze; setHeight below is never buffered this way.
     */
    public static void applyHeight(float height) {
        if (frozen) savedHeight = (int) height;
        else strategy.setTop(height);
    }

    public static void setHeight(float height) {
        strategy.setHeight(height);
    }

    public static float getHeight() {
        return strategy.getHeight();
    }

    public static int getHeightPercent() {
        // Integer percentage of display width, e.g. start 100, end 640, width 1080 gives 540 * 100
        // / 1080 = 50; the landscape branch turns that into ceil(62.5) = 63.
        int percent = (getEndPosition() - getStartPosition()) * 100 / AppConfig3.displayWidth;
        if (!AppConfig3.isPortrait && !VIVOUtils.isFoldableDevice() && !AccountManager2.getInstance().isLandscapeScaleDisabled()) {
            return (int) Math.ceil(percent * 1.25f);
        }
        return percent;
    }

    public static float getScaledHeightRatio() {
        // Same 1.25 landscape boost as getHeightPercent, so both report against the same scale.
        float ratio = AppConfig3.baseSize * getHeight() / 100;
        if (!AppConfig3.isPortrait && !VIVOUtils.isFoldableDevice() && !AccountManager2.getInstance().isLandscapeScaleDisabled()) {
            return ratio * 1.25f;
        }
        return ratio;
    }

    public static int getRowCount() {
        return strategy.getAlphaValue();
    }

    public static void applyContent(boolean state, ImeConfig info, boolean needAnim) {
        strategy.resetAllPositions(state, info, needAnim);
    }

    public static void setShowing(boolean showing) {
        strategy.setSomeFlag(showing);
    }

    public static boolean isShowing() {
        return strategy.isFixed();
    }

    public static boolean isEnabled() {
        return strategy.isFixed();
    }

    public static String getLabel(boolean paramBoolean) {
        return strategy.getStateKey(paramBoolean);
    }

    public static int getStartPosition() {
        return frozen ? savedStart : strategy.getLeft();
    }

    public static void setStartPosition(int pos) {
        if (frozen) savedStart = pos;
        else strategy.setLeft(pos);
    }

    public static int getEndPosition() {
        return frozen ? savedEnd : strategy.getRight();
    }

    public static void setEndPosition(int pos) {
        if (frozen) savedEnd = pos;
        else strategy.setRight(pos);
    }

    public static int getSavedHeight() {
        return frozen ? savedHeight : strategy.getTop();
    }

    public static int getLayoutHeight() {
        return computeLayoutHeight();
    }

    // Height of the candidate layout plus the candidate region, scaled to the current base size
    public static int computeLayoutHeight() {
        int height = 0;
        DeviceLevel mainLayout = AppConfig.getMainLayout();
        KeyMapParams containerInfo = mainLayout != null ? mainLayout.getLayout() : null;
        if (containerInfo != null) {
            CandidateRegion imeBottomHeight = containerInfo.getKeyInfo();
            CandLayout superHeight = containerInfo.getLayout();
            float computedSize = AppConfig3.computeDensity(superHeight.bounds.width(), AppConfig3.isPortrait);
            float baseSize = AppConfig3.baseSize;
            // Layout measured at computedSize is rescaled to the live base size, e.g. computed
            // 2.0, base 1.5, portrait non-foldable factor 1.10 gives 0.75 * 1.10 = 0.825.
            float scale = (computedSize == baseSize ? 1.0f : (baseSize / computedSize)) * getScaleFactor();
            // Each part is rounded on its own, so the sum can differ by one pixel from rounding
            // the total. Without a holder or candidate region the result stays 0.
            if( imeBottomHeight != null){
                height = Math.round(superHeight.bounds.height() * scale) + Math.round(imeBottomHeight.bounds.height() * scale);
            }

        }
        return height;
    }

    public static int getBottomOffset() {
        // Fold-aware and PiP strategies reserve an extra 35.3dp on top of the candidate bar and
        // tiny-voice height.
        int offset = candHeightPx + getTinyVoiceHeight();
        if (strategy instanceof FoldAwareSettings || strategy instanceof PipSettings) {
            offset += extraPaddingPx;
        }
        return AppConfig3.displayHeight - ImeGlobal.candidateCount - offset - getBackgroundPadding().bottom;
    }

    public static int getScreenTop() {
        return AutoDimPaint.getTargetAlpha();
    }

    public static Rect emptyRect = new Rect();
    public static Rect cachedNinePatchPadding;

    // Padding of the game float background nine-patch, decoded once and cached
    public static Rect getBackgroundPadding() {
        // Float candidate state with background padding turned off gets no padding and leaves the
        // cache untouched.
        if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getFloatCandState() && !FloatCandConfig.getInstance().usesBackgroundPadding()) {
            return emptyRect;
        }
        if (cachedNinePatchPadding == null) {
            // The cache is set before decoding, so the resource is decoded at most once; if it
            // carries no nine-patch padding this call returns emptyRect and later calls return the
            // unset cached Rect.
            cachedNinePatchPadding = new Rect();
            Bitmap bitmap = BitmapFactory.decodeResource(AppConfig3.getContext().getResources(), R.drawable.game_float_back);
            if (bitmap.getNinePatchChunk() != null) {
                Rect padding = NinePatchChunk.parse(bitmap.getNinePatchChunk()).padding;
                if (padding != null) {
                    cachedNinePatchPadding.set(padding);
                    return cachedNinePatchPadding;
                }
            }
            return emptyRect;
        }
        return cachedNinePatchPadding;
    }

    public static int getTinyVoiceHeight() {
        if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getTinyVoiceFloatCandState() && AccountManager2.getInstance().isTinyVoiceHeightEnabled()) {
            return GameCorpusPresenter.getPopupWidth();
        }
        return 0;
    }

    public static String getStrategyName() {
        return strategy.getPositionKey();
    }

    public static float getCandWidthDp() {
        if (VIVOUtils.isFoldableDevice()) {
            return AppConfig3.isPortrait ? 89.0f : 89.0f;
        } else {
            return AppConfig3.isPortrait ? 89.0f : 89.0f;
        }
    }

    public static float getIconSize() {
        if (VIVOUtils.isFoldableDevice()) {
            return AppConfig3.isPortrait ? 41.87f : 41.87f;
        } else {
            return AppConfig3.isPortrait ? 73f : 41.87f;
        }
    }

    public static float getScaleRatio() {
        if (VIVOUtils.isFoldableDevice()) {
            return AppConfig3.isPortrait ? 0.65f : 0.65f;
        } else {
            return AppConfig3.isPortrait ? 0.65f : 0.65f;
        }
    }

    public static float getScaleFactor() {
        if (VIVOUtils.isFoldableDevice()) {
            return AppConfig3.isPortrait ? 1.25f : 1.12f;
        } else {
            return AppConfig3.isPortrait ? 1.10f : 1.12f;
        }
    }

    /** Whether the keyboard floats (ImeGlobal.floatMode is above 0). */
    public static boolean isFloatMode() {
        return ImeGlobal.floatMode > 0;
    }

    public static FloatPositionStore getStrategy() {
        return strategy;
    }

    static {
        // Default strategy so delegating calls have an instance before updateStrategy runs.
        strategy = new FloatWindowConfig();
    }

    // While frozen, position changes are kept here instead of being passed to the strategy
    public static int savedStart;
    public static int savedEnd;
    public static int savedHeight;
    public static boolean frozen;
    public static boolean pending = false;

    /**
     * Repeated calls keep the first snapshot rather than overwriting it.
     */
    public static void freeze() {
        if (!frozen) {
            frozen = true;
            savedStart = strategy.getLeft();
            savedHeight = strategy.getTop();
            savedEnd = strategy.getRight();
        }
    }

    public static void unfreezeLayout() {
        if (frozen) {
            // Cleared first so the getters read the strategy again; restoreSavedState then pushes
            // the buffered values into it.
            frozen = false;
            restoreSavedState();
        }
    }

    public static void restoreSavedState() {
        strategy.setLeft(savedStart);
        strategy.setRight(savedEnd);
        strategy.setTop((float) savedHeight);
    }

    /** Left edge of the float panel, measured from the screen's left; same as the start position. */
    public static int getLeftMargin() {
        return getStartPosition();
    }

    public static void setLeftMargin(int margin) {
        setStartPosition(margin);
    }

    /** Right edge of the float panel, measured from the screen's left; same as the end position. */
    public static int getRightMargin() {
        return getEndPosition();
    }

    public static void setRightMargin(int margin) {
        setEndPosition(margin);
    }

    /** Distance from the screen's bottom up to the float panel's top (the store's top value). */
    public static int getBottomMargin() {
        return strategy.getTop();
    }

    public static void setBottomMargin(float margin) {
        strategy.setTop(margin);
    }

    /** Height scale of the float panel (1.0 is the docked keyboard height). */
    public static float getScale() {
        return getHeight();
    }

    /** Stores the height scale; like setHeight, it is not buffered while frozen. */
    public static void setScale(float scale) {
        setHeight(scale);
    }

    /** The screen area that the float panel may take: the whole display. */
    public static Rect getScreenRect() {
        return new Rect(0, 0, AppConfig3.screenWidth, AppConfig3.screenHeight);
    }

    /** Widest float panel, in percent of the screen width. */
    public static float getMaxWidthPercent() {
        return 100.0f;
    }

    /** Narrowest float panel, in percent of the screen width. */
    public static float getMinWidthPercent() {
        return 50.0f;
    }

    /** Tallest float panel in px: the docked keyboard plus candidate bar. */
    public static int getMaxHeight() {
        return ImeGlobal.keyboardHeight + ImeGlobal.statusBarHeight;
    }

    /** Display height left above the bottom offset, the most the panel can grow. */
    public static int getMaxAvailableHeight() {
        return AppConfig3.screenHeight - getBottomMargin();
    }

    /** Lowest float panel height, as a fraction of getMaxHeight. */
    public static float getMinHeightRatio() {
        return 0.6f;
    }

    /** Left edge of the float panel in px (the start position). */
    public static int getFloatLeft() {
        return getStartPosition();
    }

    /** Right edge of the float panel in px (the end position). */
    public static int getFloatRight() {
        return getEndPosition();
    }

    /** Vertical offset of the float panel: the store's top value. */
    public static int getFloatTopOffset() {
        return strategy.getTop();
    }

    /** Height scale of the float panel in percent (the store's height). */
    public static float getFloatScalePercent() {
        return getHeight();
    }

    /** Same as {@link #getFloatScalePercent()}: the mini (float) keyboard's scale in percent. */
    public static float getMiniScalePercent() {
        return getHeight();
    }

    /** Width of the float panel in percent of the display width. */
    public static int getFloatSizePercent() {
        return getHeightPercent();
    }

    /** The density the mini (float) keyboard's text is laid out at: the screen density times its scale. */
    public static float getMiniFontSize() {
        return AppConfig3.density * getMiniScalePercent() / 100.0F;
    }

    /** Width of the mini (float) keyboard in percent of the display width. */
    public static int getMiniWidthPercent() {
        return getFloatSizePercent();
    }

    /** The floating window's alpha (0 to 255), as its position store keeps it. */
    public static int getAlpha() {
        return strategy.getAlphaValue();
    }

    /** Whether the floating window is pinned to a fixed position. */
    public static boolean isFloatPinned() {
        return strategy.isFixed();
    }

    /**
     * The quick-phrase layout option that the display options take on each settings load
     * (ScaleConfigProvider.loadSettings, DisplayOptions.setQuickPhrase). Nothing sets it.
     */
    private static String quickPhrase;

    public static String getQuickPhrase() {
        return quickPhrase;
    }

    public static void setQuickPhrase(String value) {
        quickPhrase = value;
    }
}
