/*
 * Computes pixel dimensions for the keyboard panel from shared screen counters in ImeEventHub, the
 * orientation flag and text size in AppConfig3, and whether the candidate host is shown. A few
 * base quantities feed most of the rest. getMinSide picks the smaller of counterA and a positive
 * counterB, getSplitWidth and getContentWidth build on shortStateZ and inset values, and
 * getBaseWidth switches between a text-size formula and a fraction of shortStateZ. scaleDp is the
 * shared dp conversion that tracks text size, and isCompactLayout chooses between paired
 * constants. Results follow those static fields at the moment of the call, so a change to them
 * shows up on the next call.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.cocomodule.IEmotion;

/**
 * Static pixel sizes for the keyboard layout. Each call recomputes its value from ImeEventHub and
 * AppConfig3, and nothing is cached. Most sizes use text-scaled dp in portrait and a fraction of
 * getBaseWidth or getMinSide otherwise. Every method pairs AppMethodBeat.i with AppMethodBeat.o
 * under the same id on each exit path, so any new early return must call o first.
 */
public class ImeLayoutSizes {
    public static float getReducedScale() {
        return 0.55f;
    }

    public static float getBaseScale() {
        return 1.0f;
    }

    /**
     * Pixel size of one dp from the context-free dpToPx overload, so unlike scaleDp it does not
     * follow the text size setting.
     */
    public static float getDensityScale() {
        AppMethodBeat.i(121889);
        float dpToPx = DisplayUtils3.dpToPx(1.0f);
        AppMethodBeat.o(121889);
        return dpToPx;
    }

    /**
     * Plain dp conversion through the application context; like getSpacingWide, getPaddingTiny and
     * getStrokeWidth it ignores the text size, so these stay fixed when the user enlarges text.
     */
    public static int getSpacingTiny() {
        AppMethodBeat.i(121890);
        int dpToPx = DisplayUtils3.dpToPx(AppConfig3.getApplication(), 2.0f);
        AppMethodBeat.o(121890);
        return dpToPx;
    }

    public static int getSpacingWide() {
        AppMethodBeat.i(121892);
        int dpToPx = DisplayUtils3.dpToPx(AppConfig3.getApplication(), 5.0f);
        AppMethodBeat.o(121892);
        return dpToPx;
    }

    // Compact when portrait, when the trace flag is on, or when the usable width is less than 2.1 times the content width.
    public static boolean isCompactLayout() {
        AppMethodBeat.i(121899);
        // Portrait or the trace flag decides first. The width ratio is computed only when
        // isDebugMode is true, so outside debug mode a landscape layout with tracing off is never
        // compact.
        if (AppConfig3.isPortrait || FeatureFlags3.isTraceEnabled()) {
            AppMethodBeat.o(121899);
            return true;
        } else if (FeatureFlags3.isDebugMode()) {
            float contentWidth = (float) getContentWidth();
            // Example: counterD 2400, counterC 0 and content width 1200 give a ratio of 2.0, under
            // 2.1, so compact; content width 1000 gives 2.4 and is not compact. A content width of
            // zero yields an infinite or NaN ratio, which compares false.
            boolean z = ((ImeEventHub.counterD - ImeEventHub.counterC) / contentWidth) < 2.1f;
            AppMethodBeat.o(121899);
            return z;
        } else {
            AppMethodBeat.o(121899);
            return false;
        }
    }

    public static int getMinPadding() {
        AppMethodBeat.i(121786);
        // Only the 4dp part follows text size; the 1dp part is unscaled. In portrait at 2px per dp
        // with text at 1.5 times baseSize this gives 2 + 12 = 14.
        int dpToPx = DisplayUtils3.dpToPx(1.0f) + ((int) scaleDp(AppConfig3.getApplication(), 4.0f));
        AppMethodBeat.o(121786);
        return dpToPx;
    }

    public static int getPaddingLarge() {
        AppMethodBeat.i(121878);
        // Returns a bare count rather than a dp conversion, as do getRowSpacing, getPaddingSmall,
        // getRowHeight and getColumnCount, so the number is the same at every screen density.
        int i = isCompactLayout() ? 5 : 10;
        AppMethodBeat.o(121878);
        return i;
    }

    public static int getRowSpacing() {
        AppMethodBeat.i(121880);
        int i = isCompactLayout() ? 4 : 8;
        AppMethodBeat.o(121880);
        return i;
    }

    public static int getPaddingSmall() {
        AppMethodBeat.i(121819);
        int i = isCompactLayout() ? 4 : 8;
        AppMethodBeat.o(121819);
        return i;
    }

    public static int getSpacingMedium() {
        AppMethodBeat.i(121803);
        // Portrait uses text-scaled dp; landscape takes a fraction of getBaseWidth instead, e.g.
        // base width 250 gives 120 here. Most size getters below follow this same split.
        if (AppConfig3.isPortrait) {
            int scaleDp = (int) scaleDp(AppConfig3.getApplication(), 21.0f);
            AppMethodBeat.o(121803);
            return scaleDp;
        }
        int baseWidth2 = (int) (((float) getBaseWidth()) * 0.48f);
        AppMethodBeat.o(121803);
        return baseWidth2;
    }

    public static int getRowHeight() {
        int i;
        AppMethodBeat.i(121768);
        if (isCompactLayout()) {
            i = 8;
        } else {
            i = 16;
        }
        AppMethodBeat.o(121768);
        return i;
    }

    public static int getMinSide() {
        // counterB wins only when it is positive and smaller than counterA: A 1080 with B 720
        // gives 720, while B 0 or B 1200 gives 1080.
        if (ImeEventHub.counterB <= 0 || ImeEventHub.counterA <= ImeEventHub.counterB) {
            return ImeEventHub.counterA;
        }
        return ImeEventHub.counterB;
    }

    public static float getModeMaxItems() {
        AppMethodBeat.i(121839);
        if (AppConfig3.isPortrait) {
            // The portrait value is truncated to whole pixels before being widened back to float,
            // while the landscape value keeps its fraction.
            float scaleDp = (int) scaleDp(AppConfig3.getApplication(), 14.0f);
            AppMethodBeat.o(121839);
            return scaleDp;
        }
        float baseWidth = ((float) getBaseWidth()) * 0.37f;
        AppMethodBeat.o(121839);
        return baseWidth;
    }

    public static int getAvailableWidth() {
        float f = 0.0f;
        AppMethodBeat.i(121810);
        // The extra dp offset applies only when the DeviceRomInfo check passes, the candidate host
        // is shown and debug mode is off; otherwise f stays 0 and converts to no offset.
        if (DeviceRomInfo.isVivo() && ModuleManager2.get(ImeHost.class).isCandidateShown() && !FeatureFlags3.isDebugMode()) {
            f = AppConfig3.isPortrait ? 22.96f : 43.3f;
        }
        // The span between counterC and counterD, less a text-scaled 14dp margin on each side;
        // e.g. 1080 − 0 − 2 × 42 = 996, before the ROM offset in pixels is taken off.
        int dpToPx = (ImeEventHub.counterD - ImeEventHub.counterC) - (getTextMarginSmall() * 2);
        AppMethodBeat.o(121810);
        return dpToPx - DisplayUtils3.dpToPx(f);
    }

    public static int getHeightFraction() {
        AppMethodBeat.i(121765);
        if (AppConfig3.isPortrait) {
            int scaleDp = (int) scaleDp(AppConfig3.getApplication(), 41.0f);
            AppMethodBeat.o(121765);
            return scaleDp;
        }
        // Landscape height is 94.3% of the smaller side, truncated; a min side of 720 gives 678.
        int minSide = (int) (((float) getMinSide()) * 0.943f);
        AppMethodBeat.o(121765);
        return minSide;
    }

    public static int getPaddingTiny() {
        AppMethodBeat.i(121816);
        int dpToPx = DisplayUtils3.dpToPx(AppConfig3.getApplication(), 4.0f);
        AppMethodBeat.o(121816);
        return dpToPx;
    }

    public static int getGapPx() {
        AppMethodBeat.i(121814);
        // Uses the context-free overload, where getPaddingTiny passes the application context;
        // both convert 4dp without text scaling.
        int dpToPx = DisplayUtils3.dpToPx(4.0f);
        AppMethodBeat.o(121814);
        return dpToPx;
    }

    public static int getIconSizeWide() {
        AppMethodBeat.i(121842);
        if (AppConfig3.isPortrait) {
            int scaleDp = (int) scaleDp(AppConfig3.getApplication(), 50.0f);
            AppMethodBeat.o(121842);
            return scaleDp;
        }
        // Shares the 50dp portrait size with getMediumIconSize but grows faster in landscape: base
        // width 200 gives 260 here and 230 there.
        int baseWidth2 = (int) (((float) getBaseWidth()) * 1.3f);
        AppMethodBeat.o(121842);
        return baseWidth2;
    }

    public static int getLargeIconSize() {
        AppMethodBeat.i(121849);
        if (AppConfig3.isPortrait) {
            int scaleDp = (int) scaleDp(AppConfig3.getApplication(), 53.0f);
            AppMethodBeat.o(121849);
            return scaleDp;
        }
        int baseWidth2 = (int) (((float) getBaseWidth()) * 1.5f);
        AppMethodBeat.o(121849);
        return baseWidth2;
    }

    public static int getIconSizeMedium() {
        AppMethodBeat.i(121846);
        if (AppConfig3.isPortrait) {
            int scaleDp = (int) scaleDp(AppConfig3.getApplication(), 14.5f);
            AppMethodBeat.o(121846);
            return scaleDp;
        }
        int baseWidth2 = (int) (((float) getBaseWidth()) * 0.42f);
        AppMethodBeat.o(121846);
        return baseWidth2;
    }

    public static int getMediumIconSize() {
        AppMethodBeat.i(121832);
        if (AppConfig3.isPortrait) {
            int scaleDp = (int) scaleDp(AppConfig3.getApplication(), 50.0f);
            AppMethodBeat.o(121832);
            return scaleDp;
        }
        int baseWidth2 = (int) (((float) getBaseWidth()) * 1.15f);
        AppMethodBeat.o(121832);
        return baseWidth2;
    }

    public static int getBarHeight() {
        AppMethodBeat.i(121755);
        if (AppConfig3.isPortrait) {
            int scaleDp = (int) scaleDp(AppConfig3.getApplication(), 20.0f);
            AppMethodBeat.o(121755);
            return scaleDp;
        }
        int baseWidth2 = (int) (((float) getBaseWidth()) * 0.48f);
        AppMethodBeat.o(121755);
        return baseWidth2;
    }

    public static int getLargeGap() {
        AppMethodBeat.i(121758);
        if (AppConfig3.isPortrait) {
            int scaleDp = (int) scaleDp(AppConfig3.getApplication(), 13.5f);
            AppMethodBeat.o(121758);
            return scaleDp;
        }
        // Landscape gaps scale from getMinSide rather than getBaseWidth: min side 720 gives 223
        // here and 123 for getSmallGap.
        int minSide = (int) (((float) getMinSide()) * 0.31f);
        AppMethodBeat.o(121758);
        return minSide;
    }

    public static int getSmallGap() {
        AppMethodBeat.i(121761);
        if (AppConfig3.isPortrait) {
            int scaleDp = (int) scaleDp(AppConfig3.getApplication(), 7.5f);
            AppMethodBeat.o(121761);
            return scaleDp;
        }
        int minSide = (int) (((float) getMinSide()) * 0.172f);
        AppMethodBeat.o(121761);
        return minSide;
    }

    public static int getStrokeWidth() {
        AppMethodBeat.i(121769);
        int dpToPx = DisplayUtils3.dpToPx(AppConfig3.getApplication(), 1.0f);
        AppMethodBeat.o(121769);
        return dpToPx;
    }

    public static int getAvailableWidthAlt() {
        float f = 0.0f;
        AppMethodBeat.i(121885);
        // Same as getAvailableWidth except that the side margin comes from getTextSizeAlt and the
        // landscape offset is 43.16dp; both margins are the same scaled 14dp value.
        if (DeviceRomInfo.isVivo() && ModuleManager2.get(ImeHost.class).isCandidateShown() && !FeatureFlags3.isDebugMode()) {
            f = AppConfig3.isPortrait ? 22.96f : 43.16f;
        }
        int textSizeAlt = (ImeEventHub.counterD - ImeEventHub.counterC) - (getTextSizeAlt() * 2);
        AppMethodBeat.o(121885);
        return textSizeAlt - DisplayUtils3.dpToPx(f);
    }

    public static int getBottomInset() {
        int i;
        AppMethodBeat.i(121795);
        // On an EmotionTabState the smaller side enters twice, once inside getMinSideSpace and
        // once below; e.g. A 1080, B 720, shortStateZ 100 gives 720 + (100 + 720) = 1540. On any
        // other emotion content width is used instead.
        if (ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion() instanceof EmotionTabState) {
            i = getMinSideSpace();
        } else {
            i = getContentWidth();
        }
        int minSide = getMinSide() + i;
        AppMethodBeat.o(121795);
        return minSide;
    }

    public static float getFloatOffset() {
        float scaleDp;
        AppMethodBeat.i(121858);
        if (AppConfig3.isPortrait) {
            scaleDp = scaleDp(AppConfig3.getApplication(), 13.0f);
        } else if (isCompactLayout()) {
            scaleDp = ((float) getContentWidth()) * 0.06f;
        } else {
            scaleDp = scaleDp(AppConfig3.getApplication(), 13.0f);
        }
        AppMethodBeat.o(121858);
        return scaleDp;
    }

    public static int getTotalInset() {
        AppMethodBeat.i(121796);
        // Split width plus the extra inset from KeyboardInsets, then the smaller side;
        // getContentWidth instead adds the content inset and no side.
        int splitWidth = getSplitWidth() + KeyboardInsets.getExtraInset();
        AppMethodBeat.o(121796);
        return splitWidth + getMinSide();
    }

    public static int getContentWidth() {
        AppMethodBeat.i(121900);
        int splitWidth = getSplitWidth() + KeyboardInsets.getContentInset();
        AppMethodBeat.o(121900);
        return splitWidth;
    }

    public static int getSplitWidth() {
        // shortStateZ plus counterA minus counterB, which drops below shortStateZ when counterB
        // exceeds counterA; e.g. Z 100, A 1080, B 720 gives 460.
        return ImeEventHub.shortStateZ + (ImeEventHub.counterA - ImeEventHub.counterB);
    }

    public static int getMinSideSpace() {
        int i = ImeEventHub.counterA;
        // Same smaller-side rule as getMinSide, with shortStateZ added on top.
        if (ImeEventHub.counterB > 0 && ImeEventHub.counterA > ImeEventHub.counterB) {
            i = ImeEventHub.counterB;
        }
        return ImeEventHub.shortStateZ + i;
    }

    public static int getBaseWidth() {
        AppMethodBeat.i(121801);
        // While the candidate host is shown, width is 168 times the ratio of text size to
        // baseSize, floored at getPanelHeight; with equal sizes and a panel height of 200 the
        // result is 200.
        if (ModuleManager2.get(ImeHost.class).isCandidateShown()) {
            int max = (int) Math.max(AppConfig3.getTextSize() * 168.0f / AppConfig3.baseSize, (float) getPanelHeight());
            AppMethodBeat.o(121801);
            return max;
        }
        int i = ImeEventHub.shortStateZ;
        // Otherwise 18.5% of shortStateZ, truncated, unless counterB is larger; Z 1000 and B 150
        // give 185.
        int max2 = Math.max((int) (((double) i) * 0.185d), ImeEventHub.counterB);
        AppMethodBeat.o(121801);
        return max2;
    }

    public static int getCandidateHeight() {
        AppMethodBeat.i(121870);
        int scaleDp = (int) scaleDp(AppConfig3.getApplication(), 130.0f);
        AppMethodBeat.o(121870);
        return scaleDp;
    }

    public static int getIconSizeSmall() {
        AppMethodBeat.i(121854);
        if (AppConfig3.isPortrait) {
            int scaleDp = (int) scaleDp(AppConfig3.getApplication(), 10.0f);
            AppMethodBeat.o(121854);
            return scaleDp;
        }
        int baseWidth2 = (int) (((float) getBaseWidth()) * 0.32f);
        AppMethodBeat.o(121854);
        return baseWidth2;
    }

    public static int getKeyHeightLarge() {
        AppMethodBeat.i(121853);
        // Multiplies the already truncated small icon size; landscape base width 200 gives 64,
        // then 96.
        int iconSizeSmall = (int) (((float) getIconSizeSmall()) * 1.5f);
        AppMethodBeat.o(121853);
        return iconSizeSmall;
    }

    public static int getSmallMargin() {
        AppMethodBeat.i(121874);
        int scaleDp = (int) scaleDp(AppConfig3.getApplication(), 8.0f);
        AppMethodBeat.o(121874);
        return scaleDp;
    }

    public static float getFloatPadding() {
        float scaleDp;
        AppMethodBeat.i(121860);
        if (AppConfig3.isPortrait) {
            scaleDp = scaleDp(AppConfig3.getApplication(), 11.0f);
        } else if (isCompactLayout()) {
            // Mirrors getFloatOffset with 11dp and 5% of content width.
            scaleDp = ((float) getContentWidth()) * 0.05f;
        } else {
            scaleDp = scaleDp(AppConfig3.getApplication(), 11.0f);
        }
        AppMethodBeat.o(121860);
        return scaleDp;
    }

    public static int getCornerSize() {
        AppMethodBeat.i(121895);
        // Because isCompactLayout is true in every portrait case, portrait always gets the 4dp
        // corner; only landscape can reach 10dp.
        int scaleDp = (int) scaleDp(AppConfig3.getApplication(), isCompactLayout() ? 4.0f : 10.0f);
        AppMethodBeat.o(121895);
        return scaleDp;
    }

    public static int getLargeMargin() {
        AppMethodBeat.i(121781);
        int scaleDp = (int) scaleDp(AppConfig3.getApplication(), 30.0f);
        AppMethodBeat.o(121781);
        return scaleDp;
    }

    public static int getTextMarginSmall() {
        AppMethodBeat.i(121784);
        // getTextSizeAlt and getTextSize14 compute this identical scaled 14dp value.
        int scaleDp = (int) scaleDp(AppConfig3.getApplication(), 14.0f);
        AppMethodBeat.o(121784);
        return scaleDp;
    }

    public static int getWidthNinety() {
        AppMethodBeat.i(121802);
        int baseWidth2 = (int) (((float) getBaseWidth()) * 0.9f);
        AppMethodBeat.o(121802);
        return baseWidth2;
    }

    public static int getColumnCount() {
        AppMethodBeat.i(121893);
        int i = isCompactLayout() ? 3 : 6;
        AppMethodBeat.o(121893);
        return i;
    }

    public static int getTextSizeAlt() {
        AppMethodBeat.i(121872);
        int scaleDp = (int) scaleDp(AppConfig3.getApplication(), 14.0f);
        AppMethodBeat.o(121872);
        return scaleDp;
    }

    public static int getTextOffset() {
        AppMethodBeat.i(121807);
        if (AppConfig3.isPortrait) {
            int scaleDp = (int) scaleDp(AppConfig3.getApplication(), 28.0f);
            AppMethodBeat.o(121807);
            return scaleDp;
        }
        int baseWidth2 = (int) (((float) getBaseWidth()) * 0.65f);
        AppMethodBeat.o(121807);
        return baseWidth2;
    }

    public static int getTextSize14() {
        AppMethodBeat.i(121896);
        int scaleDp = (int) scaleDp(AppConfig3.getApplication(), 14.0f);
        AppMethodBeat.o(121896);
        return scaleDp;
    }

    public static int getPanelHeight() {
        float f;
        AppMethodBeat.i(121863);
        if (AppConfig3.isPortrait) {
            f = scaleDp(AppConfig3.getApplication(), 32.0f);
        } else {
            // Landscape value is 67% of the smaller side; getBaseWidth uses this as its floor
            // while the candidate host is shown.
            f = ((float) getMinSide()) * 0.67f;
        }
        int i = (int) f;
        AppMethodBeat.o(121863);
        return i;
    }

    public static float getFloatSize() {
        AppMethodBeat.i(121866);
        // The candidate-host check comes before orientation, so with the host shown even portrait
        // goes through DimenUtils.toPx instead of scaleDp.
        if (ModuleManager2.get(ImeHost.class).isCandidateShown()) {
            float a = DimenUtils.toPx(AppConfig3.getApplication(), 16.0f);
            AppMethodBeat.o(121866);
            return a;
        } else if (AppConfig3.isPortrait) {
            float scaleDp = scaleDp(AppConfig3.getApplication(), 16.0f);
            AppMethodBeat.o(121866);
            return scaleDp;
        } else {
            float minSide = ((float) getMinSide()) * 0.37f;
            AppMethodBeat.o(121866);
            return minSide;
        }
    }

    // Converts dp to px and rescales it when the current text size differs from the base size.
    public static float scaleDp(Context context, float f) {
        AppMethodBeat.i(121898);
        float dpToPx = DisplayUtils3.dpToPx(context, f);
        // When text size equals baseSize the plain dp conversion is returned unchanged.
        if (AppConfig3.getTextSize() != AppConfig3.baseSize) {
            if (ModuleManager2.get(ViewportInfo.class).isLandscape()) {
                // baseSize multiplies and then divides out, so landscape returns the conversion
                // times the viewport density whatever the text size; 28px at density 2 gives 56.
                // This path returns early and skips the portrait rescale.
                dpToPx = (dpToPx * AppConfig3.baseSize * ModuleManager2.get(ViewportInfo.class).getDensity()) / AppConfig3.baseSize;
                AppMethodBeat.o(121898);
                return dpToPx;
            }
            // Portrait scales by the text-size ratio: 28px with text size 1.2 times baseSize gives
            // 33.6.
            dpToPx = (dpToPx * AppConfig3.getTextSize()) / AppConfig3.baseSize;
        }
        AppMethodBeat.o(121898);
        return dpToPx;
    }
    /** The keyboard shows in landscape (as the viewport reports it). */
    public static boolean isLandscape() {
        return ModuleManager2.get(ViewportInfo.class).isLandscape();
    }
}
