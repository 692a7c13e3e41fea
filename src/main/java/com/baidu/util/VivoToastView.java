/*
 * Builds a toast-style view: one vertically centred TextView inside a RelativeLayout, with a light
 * or night background and text colour. The constructor reads the current locale to cap the line
 * count. It converts the fixed dp sizes held in the fields to pixels through dip2px and adds the
 * single child. Nothing in the class changes the text or style after construction.
 */
package com.baidu.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.ColorIds;
import com.baidu.DrawableIds;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.ResourceCompat;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Locale;

public final class VivoToastView extends RelativeLayout {
    /**
     * All six sizes are dp values set once in the constructor; the getters return these raw dp
     * numbers, not the pixel values applied to the text view.
     */
    public final float textSize;
    public final float paddingHor;
    public final float paddingVer;
    public final float textMaxWidth;
    public final float textMinHeight;
    public final float textMinWidth;

    public VivoToastView(Context context, CharSequence content, boolean nightMode) {
        super(context);
        // Kotlin's null checks throw at once if context or content is null, before any view work.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(content, "content");
        AppMethodBeat.i(12270);
        this.paddingHor = 16f;
        this.paddingVer = 10f;
        this.textMinWidth = 76f;
        this.textMaxWidth = 304f;
        this.textMinHeight = 34f;
        this.textSize = 12f;
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        Configuration configuration = resources.getConfiguration();
        Locale locale;
        // From API 24 the first entry of the configuration's locale list is used; older releases
        // read the single locale field. Only the language code matters below, so zh-CN and zh-TW
        // both give one line.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources localeResources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(localeResources, "context.resources");
            Configuration localeConfiguration = localeResources.getConfiguration();
            Intrinsics.checkExpressionValueIsNotNull(localeConfiguration, "context.resources.configuration");
            LocaleList locales = localeConfiguration.getLocales();
            Intrinsics.checkExpressionValueIsNotNull(locales, "context.resources.configuration.locales");
            locale = locales.get(0);
            Intrinsics.checkExpressionValueIsNotNull(locale, "localeList[0]");
        }
        else {
            locale = configuration.locale;
            Intrinsics.checkExpressionValueIsNotNull(locale, "configuration.locale");
        }
        String language = locale.getLanguage();
        Locale chinaLocale = Locale.CHINA;
        Intrinsics.checkExpressionValueIsNotNull(chinaLocale, "Locale.CHINA");
        // Chinese text is kept to one line, other languages may use up to three.
        int maxLines = TextUtils.equals(language, chinaLocale.getLanguage()) ? 1 : 3;
        // -2, -2 is WRAP_CONTENT for both sides and rule 15 is CENTER_VERTICAL, so the text view
        // sizes to its text and sits centred vertically in this layout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(15);
        TextView textView = new TextView(context);
        textView.setMaxLines(maxLines);
        // Text beyond maxLines is cut with an ellipsis at the end; with the max width this bounds
        // the toast's size.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource((nightMode ? DrawableIds.vivo_toast_view_bg_night : DrawableIds.vivo_toast_view_bg_light));
        int horizontalPadding = this.dip2px(context, this.paddingHor);
        int verticalPadding = this.dip2px(context, this.paddingVer);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        textView.setMinWidth(this.dip2px(context, this.textMinWidth));
        textView.setMaxWidth(this.dip2px(context, this.textMaxWidth));
        textView.setMinHeight(this.dip2px(context, this.textMinHeight));
        // Unit 1 is COMPLEX_UNIT_DIP, so the 12 is scaled by screen density only and not by the
        // user's font scale.
        textView.setTextSize(1, this.textSize);
        textView.setTextColor((nightMode ? ResourceCompat.getColor(context, ColorIds.vivo_toast_view_text_color_night) : ResourceCompat.getColor(context, ColorIds.vivo_toast_view_text_color_light)));
        textView.setText(content);
        this.addView(textView, params);
        AppMethodBeat.o(12270);
    }

    /**
     * Converts dp to whole pixels by multiplying by display density and adding 0.5 before the int
     * cast, which rounds positive results to nearest; e.g. 10 dp at density 2.75 gives 27.5 + 0.5
     * = 28 px, and 16 dp gives 44.5, truncated to 44.
     */
    public final int dip2px(Context context, float dip) {
        AppMethodBeat.i(12211);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        int px = (int)((dip * resources.getDisplayMetrics().density) + 0.5f);
        AppMethodBeat.o(12211);
        return px;
    }

    public final float getPaddingHor() {
        return this.paddingHor;
    }

    public final float getPaddingVer() {
        return this.paddingVer;
    }

    public final float getTextMaxWidth() {
        return this.textMaxWidth;
    }

    public final float getTextMinHeight() {
        return this.textMinHeight;
    }

    public final float getTextMinWidth() {
        return this.textMinWidth;
    }

    public final float getTextSize() {
        return this.textSize;
    }
}
