/*
 * Shrinks a TextView's text size until the text fits its padded width and line limit, and holds
 * locale helpers that decide whether extra line spacing is applied. applyAutoSize packs its
 * arguments into an AutoSizeConfig and passes it to autoSizeText. autoSizeText lays the text out
 * once at the starting size and, only if that overflows, calls findFittingTextSize to step the
 * size down toward a floor. Sizes go from sp to pixels through scaleToPixels, using a scaled
 * density that the config's maxSpLimit may cap. autoSizeIfNeeded checks isSimpleLocale, which
 * relies on getLocale, isComplexScript and isCjkLocale, before calling setLineSpacingSp.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

public class VTextUtils {
    /**
     * Converts a size to whole pixels by multiplying by density and rounding, and any result
     * within 0.2 of zero becomes 0. Example: 14 at density 3.0 gives 42, while 0.05 at density 3.0
     * gives 0.15 and returns 0.
     */
    public static int scaleToPixels(float size, float density) {
        // Every return path calls AppMethodBeat.o with the same id passed to AppMethodBeat.i here.
        AppMethodBeat.i(17732);
        float scaled = density * size;
        if (Math.abs(scaled) <= 0.2f) {
            AppMethodBeat.o(17732);
            return 0;
        }
        int round = Math.round(scaled);
        AppMethodBeat.o(17732);
        return round;
    }

    /**
     * The constructor takes step, min, max and fast in that order, so the arguments are reordered
     * here. Every other setting keeps its AutoSizeConfig default.
     */
    public static void applyAutoSize(TextView textView, float maxTextSize, float minTextSize, int stepGranularity, boolean fastMode) {
        AppMethodBeat.i(17740);
        autoSizeText(textView, new AutoSizeConfig(stepGranularity, minTextSize, maxTextSize, fastMode));
        AppMethodBeat.o(17740);
    }

    /**
     * Does nothing for a null view, context or config, for empty text, or for a view with no
     * padded width or height yet.
     */
    public static void autoSizeText(TextView textView, AutoSizeConfig autoSizeConfig) {
        StaticLayout staticLayout;
        AppMethodBeat.i(17726);
        if (textView == null || textView.getContext() == null || autoSizeConfig == null) {
            AppMethodBeat.o(17726);
            return;
        }
        CharSequence text = textView.getText();
        if (TextUtils.isEmpty(text)) {
            AppMethodBeat.o(17726);
            return;
        }
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug("VTextUtils", "adjustMultiLineTextSize textView=" + textView.getText() + ",context=" + textView.getContext());
        }
        int maxSpLimit = autoSizeConfig.getMaxSpLimit();
        float fontScale = textView.getContext().getResources().getConfiguration().fontScale;
        // A minTextSize of -1 means start from the view's current text size, converted by
        // AppConfig3.pxToSp.
        float minTextSize = autoSizeConfig.getMinTextSize() == -1.0f ? AppConfig3.pxToSp(textView.getContext(), textView.getTextSize()) : autoSizeConfig.getMinTextSize();
        float maxTextSize = autoSizeConfig.getMaxTextSize();
        float stepGranularity = autoSizeConfig.getStepGranularity();
        boolean isFastMode = autoSizeConfig.isFastMode();
        int maxIterations = autoSizeConfig.getMaxIterations();
        // Every sp-to-pixel conversion below uses this density, so the cap that follows changes
        // all of them.
        float scaledDensity = textView.getContext().getResources().getDisplayMetrics().scaledDensity;
        // Cap the font scale at the configured level
        if (maxSpLimit != 0 && FontSizeLimitUtils.getFontLevel(textView.getContext()) > maxSpLimit) {
            float limitedScale = FontSizeLimitUtils.getLimitScale(textView.getContext(), maxSpLimit);
            // The capped density replaces the system scaledDensity, so a font level above
            // maxSpLimit is sized as if it were at the limit.
            scaledDensity = textView.getContext().getResources().getDisplayMetrics().density * limitedScale;
        }
        // Continues only when minTextSize >= maxTextSize. minTextSize is the larger starting size
        // and maxTextSize is the floor the search shrinks toward, e.g. start 18 and floor 12.
        if (minTextSize < maxTextSize) {
            TorviRiaLog.logInfo("VTextUtils", "minSp big maxSp");
            AppMethodBeat.o(17726);
            return;
        }
        // Example: a granularity of 1 at scaled density 3.0 gives 3 px per shrink step.
        float stepPixels = stepGranularity * scaledDensity;
        // A positive config maxWidth overrides the measured width, which is 0 before the view is
        // measured.
        int width = autoSizeConfig.getMaxWidth() > 0 ? autoSizeConfig.getMaxWidth() : textView.getMeasuredWidth();
        int paddingLeft = (width - textView.getPaddingLeft()) - textView.getPaddingRight();
        int height = (textView.getHeight() - textView.getPaddingTop()) - textView.getPaddingBottom();
        // Height only guards here and plays no part in the fit test.
        if (paddingLeft <= 0 || height <= 0) {
            TorviRiaLog.logInfo("VTextUtils", "availableWidth <= 0 || availableHeight <= 0");
            AppMethodBeat.o(17726);
            return;
        }
        // The config line limit wins when it is not -1; otherwise the view's limit is used if
        // positive, else the count is unlimited.
        int maxLines = AutoSizeConfig.getMaxLines(autoSizeConfig) != -1 ? AutoSizeConfig.getMaxLines(autoSizeConfig) : textView.getMaxLines() > 0 ? textView.getMaxLines() : Integer.MAX_VALUE;
        // Trial sizes go on this copy, so the view's own paint is never changed.
        TextPaint textPaint = new TextPaint(textView.getPaint());
        float textSize;
        if (minTextSize != -1.0f) {
            textSize = scaleToPixels(minTextSize, scaledDensity);
        } else {
            textSize = textView.getTextSize();
        }
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel value passes through unchanged.
        textPaint.setTextSize(TypedValue.applyDimension(0, textSize, textView.getContext().getResources().getDisplayMetrics()));
        // From API 23 the layout honours ellipsize and maxLines. The older constructor applies
        // neither, so its ellipsis counts stay 0 and its line count is uncapped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, paddingLeft).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier()).setIncludePad(textView.getIncludeFontPadding()).setEllipsize(textView.getEllipsize()).setMaxLines(maxLines > 0 ? maxLines : Integer.MAX_VALUE).build();
        } else {
            staticLayout = new StaticLayout(text, textPaint, paddingLeft, Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding());
        }
        // The widest line and the largest ellipsis count over all lines decide whether the
        // starting size already fits.
        int maxLineWidth = 0;
        int maxEllipsisCount = 0;
        for (int i = 0; i < staticLayout.getLineCount(); i++) {
            float lineWidth = staticLayout.getLineWidth(i);
            if (lineWidth > maxLineWidth) {
                maxLineWidth = (int) lineWidth;
            }
            if (maxEllipsisCount < staticLayout.getEllipsisCount(i)) {
                maxEllipsisCount = staticLayout.getEllipsisCount(i);
            }
        }
        // The starting size fits, so it is applied in pixels (unit 0) and the view's own ellipsize
        // is set again.
        if (staticLayout.getLineCount() <= maxLines && maxLineWidth <= paddingLeft && maxEllipsisCount == 0) {
            textView.setTextSize(0, (float) scaleToPixels(minTextSize, scaledDensity));
            textView.setEllipsize(textView.getEllipsize());
            AppMethodBeat.o(17726);
        } else {
            // The text overflows, so the search runs from the scaled start down to the scaled
            // floor in stepPixels steps. Its result is applied only when it is below the start.
            float fittingSize = findFittingTextSize(textView, textPaint, text, paddingLeft, maxIterations, scaleToPixels(minTextSize, scaledDensity), scaleToPixels(maxTextSize, scaledDensity), stepPixels, isFastMode);
            if (fittingSize < scaleToPixels(minTextSize, scaledDensity)) {
                textView.setTextSize(0, fittingSize);
            }
            AppMethodBeat.o(17726);
        }
    }

    /**
     * No sizing happens here: line spacing is set in sp, and only when isSimpleLocale holds.
     */
    public static void autoSizeIfNeeded(Context context, TextView textView, float lineSpacingSp) {
        AppMethodBeat.i(17773);
        if (isSimpleLocale(context)) {
            setLineSpacingSp(textView, lineSpacingSp);
        }
        AppMethodBeat.o(17773);
    }

    /**
     * Steps the size down from startSize by step, clamped at endSize, and builds a layout at each
     * size with the view's own maxLines and font padding on. Returns the current size as soon as
     * the budget runs out, fastMode is set or the text fits, and returns endSize if the loop never
     * runs. Example: start 42, end 30, step 3, budget 2 tries 39, then 36, and returns 36 either
     * way; with fastMode it returns 39.
     */
    public static float findFittingTextSize(TextView textView, TextPaint textPaint, CharSequence charSequence, int width, int maxIterations, float startSize, float endSize, float step, boolean fastMode) {
        AppMethodBeat.i(17764);
        int maxLines = textView.getMaxLines() > 0 ? textView.getMaxLines() : Integer.MAX_VALUE;
        float size = startSize;
        // Shrink step by step until the text fits or the iteration budget runs out
        while (size <= startSize && size > endSize) {
            size -= step;
            if (size < endSize) {
                size = endSize;
            }
            textPaint.setTextSize(size);
            StaticLayout staticLayout = new StaticLayout(charSequence, textPaint, width, Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), true);
            // The budget drops before the test, so a budget of 1 or less returns after the first
            // trial. Only the last line's ellipsis count is checked.
            if (--maxIterations <= 0 || fastMode || (staticLayout.getLineCount() <= maxLines && staticLayout.getWidth() <= width && staticLayout.getEllipsisCount(staticLayout.getLineCount() - 1) == 0)) {
                AppMethodBeat.o(17764);
                return size;
            }
        }
        AppMethodBeat.o(17764);
        return endSize;
    }

    /**
     * Returns the first entry of the locale list on API 24 and above, and the single configuration
     * locale before that.
     */
    public static Locale getLocale(Context context) {
        AppMethodBeat.i(17781);
        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = configuration.getLocales().get(0);
            AppMethodBeat.o(17781);
            return locale;
        }
        Locale locale = configuration.locale;
        AppMethodBeat.o(17781);
        return locale;
    }

    public static boolean isComplexScript(Locale locale) {
        AppMethodBeat.i(17802);
        // The set is rebuilt on every call. Only the language code is compared, so region and
        // script are ignored.
        boolean contains = new HashSet(Arrays.asList("ar", "lo", "my", "ta", "gu", "kn", "ml", "or", "te", "th")).contains(locale.getLanguage());
        AppMethodBeat.o(17802);
        return contains;
    }

    public static boolean isCjkLocale(Locale locale) {
        AppMethodBeat.i(17809);
        String language = locale.getLanguage();
        // True only for the zh, ja and ko language codes.
        boolean z = "zh".equals(language) || "ja".equals(language) || "ko".equals(language);
        AppMethodBeat.o(17809);
        return z;
    }

    /**
     * False when the DeviceInfo2 version check fails or no locale is set. Otherwise true unless
     * the locale is complex-script or CJK.
     */
    public static boolean isSimpleLocale(Context context) {
        AppMethodBeat.i(17792);
        if (!DeviceInfo2.isVosVersionAbove(context, 6.0f)) {
            AppMethodBeat.o(17792);
            return false;
        }
        Locale locale = getLocale(context);
        if (locale == null) {
            AppMethodBeat.o(17792);
            return false;
        }
        boolean z = !isComplexScript(locale) && !isCjkLocale(locale);
        AppMethodBeat.o(17792);
        return z;
    }

    public static void setLineSpacingSp(TextView textView, float lineSpacingSp) {
        AppMethodBeat.i(17823);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the spacing follows the user's font scale. The
        // multiplier of 1.0 leaves only the added spacing.
        textView.setLineSpacing(TypedValue.applyDimension(2, lineSpacingSp, textView.getResources().getDisplayMetrics()), 1.0f);
        AppMethodBeat.o(17823);
    }

    public static class AutoSizeConfig {
        public boolean fastMode;
        public int maxIterations;
        public int maxLines;
        public float maxTextSize;
        public int maxWidth;
        public float minTextSize;
        public float stepGranularity;
        public int maxSpLimit;

        /**
         * The arguments overwrite step, min, max and fastMode, so only maxIterations 2 and
         * maxLines -1 survive as defaults. maxWidth and maxSpLimit stay 0, meaning measured width
         * and no cap.
         */
        public AutoSizeConfig(float stepGranularity, float minTextSize, float maxTextSize, boolean fastMode) {
            this.stepGranularity = 1.0f;
            this.minTextSize = -1.0f;
            this.maxTextSize = 0.0f;
            this.maxIterations = 2;
            this.maxLines = -1;
            this.stepGranularity = stepGranularity;
            this.minTextSize = minTextSize;
            this.maxTextSize = maxTextSize;
            this.fastMode = fastMode;
        }

        /**
         * A value of -1 means the config sets no line limit.
         */
        public static int getMaxLines(AutoSizeConfig autoSizeConfig) {
            return autoSizeConfig.maxLines;
        }

        public float getMinTextSize() {
            return this.minTextSize;
        }

        public int getMaxSpLimit() {
            return this.maxSpLimit;
        }

        public int getMaxWidth() {
            return this.maxWidth;
        }

        public float getMaxTextSize() {
            return this.maxTextSize;
        }

        public float getStepGranularity() {
            return this.stepGranularity;
        }

        public boolean isFastMode() {
            return this.fastMode;
        }

        /**
         * Returns this so it can be chained after the constructor; 0 turns the cap off.
         */
        public AutoSizeConfig setMaxSpLimit(int maxSpLimit) {
            this.maxSpLimit = maxSpLimit;
            return this;
        }

        /**
         * A value of 0 or less makes autoSizeText use the measured width.
         */
        public void setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
        }

        public int getMaxIterations() {
            return this.maxIterations;
        }
    }
}
