/*
 * Builds LayoutParams colour styles in four variants and installs one of them through
 * OverScrollHelper. createStyleForTheme picks the blue variant when the secondary panel is
 * enabled, else the translucent one in login state, else the default one when the text is empty,
 * else the dark one. applyBackgroundTheme builds a scaled background config and passes it,
 * together with the chosen style, to OverScrollHelper before enabling it.
 */
package com.baidu;

import android.graphics.Color;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ThemeStyleFactory {
    public static final LayoutParams createDefaultStyle() {
        int floatColor;
        AppMethodBeat.i(150388);
        // Transparent mode forces the float colour to 0, which is fully transparent ARGB.
        if (ImeGlobal.isTransparentMode()) {
            floatColor = 0;
        } else {
            floatColor = ColorResolver2.getFallbackFloatColor();
        }
        int grayColor = ThemeStyleFactory.parseColor("#A3A3A3");
        int accentColor = ThemeStyleFactory.parseColor("#FFC555");
        // withAlpha(floatColor, 0.0f) keeps the RGB of floatColor but sets its alpha to 0.
        LayoutParams layoutParams = new LayoutParams.Builder().setStroke(floatColor).setTextStyle(accentColor, ThemeStyleFactory.withAlpha(accentColor, 0.4f)).setInsets(grayColor, ThemeStyleFactory.parseColor("#FFC555"), ThemeStyleFactory.parseColor("#666666")).setTextSizeOnly(floatColor).setMargins(ThemeStyleFactory.parseColor("#7A7A7A"), ThemeStyleFactory.parseColor("#F5F5F5"), ThemeStyleFactory.parseColor("#525252")).setCornerSize(floatColor).setWidthHeight(grayColor, ThemeStyleFactory.withAlpha(accentColor, 0.4f)).setOffsets(ThemeStyleFactory.withAlpha(floatColor, 0.0f), floatColor).build();
        // The message is only the source text of the builder expression; a null result from
        // build() fails here.
        Preconditions4.checkNotNull(layoutParams, "Builder()\n        .setPa\u2026kground)\n        .build()");
        AppMethodBeat.o(150388);
        return layoutParams;
    }

    public static final LayoutParams createBlueStyle() {
        AppMethodBeat.i(150386);
        int floatColor = ImeGlobal.isTransparentMode() ? 0 : ColorResolver2.getFallbackFloatColor();
        int textColor = ThemeStyleFactory.parseColor("#666666");
        int darkTextColor = ThemeStyleFactory.parseColor("#333333");
        int highlightColor = ThemeStyleFactory.parseColor("#699CF2");
        // A custom background theme overrides the highlight colour and supplies a background
        // colour; without one, the background stays 0.
        if (ThemeHolder.hasCustomBackground()) {
            highlightColor = ThemeHolder.getTheme().highlightColor;
        }
        int backgroundColor = 0;
        if (ThemeHolder.hasCustomBackground()) {
            backgroundColor = ThemeHolder.getTheme().backgroundColor;
        }
        LayoutParams layoutParams = new LayoutParams.Builder().setStroke(floatColor).setInsets(textColor, darkTextColor, highlightColor).setTextStyle(textColor, ThemeStyleFactory.withAlpha(textColor, 0.4f)).setTextSizeOnly(floatColor).setMargins(ThemeStyleFactory.parseColor("#A3A3A3"), darkTextColor, ThemeStyleFactory.parseColor("#E0E0E0")).setCornerSize(floatColor).setWidthHeight(textColor, ThemeStyleFactory.withAlpha(textColor, 0.4f)).setOffsets(ThemeStyleFactory.withAlpha(floatColor, 0.0f), floatColor).setGravityOnly(backgroundColor).build();
        Preconditions4.checkNotNull(layoutParams, "Builder()\n        .setPa\u2026bgColor)\n        .build()");
        AppMethodBeat.o(150386);
        return layoutParams;
    }

    public static final LayoutParams createStyleForTheme() {
        AppMethodBeat.i(150385);
        LayoutParams layoutParams = InputStatusChecker.isSecondaryPanelEnabled() ? ThemeStyleFactory.createBlueStyle() : (ImeGlobal.isLoginState() ? ThemeStyleFactory.createTranslucentStyle() : (ImeGlobal.isTextEmpty() ? ThemeStyleFactory.createDefaultStyle() : ThemeStyleFactory.createDarkStyle()));
        AppMethodBeat.o(150385);
        return layoutParams;
    }

    public static final void applyBackgroundTheme() {
        float scale;
        AppMethodBeat.i(150384);
        // In split-screen mode the base scale of 0.4 is multiplied by the scale factor, so a
        // factor of 0.5 gives 0.2.
        if (SettingsManager.getInstance().isSplitScreenMode()) {
            scale = 0.4f * SettingsManager.getInstance().getScaleFactor();
        } else {
            scale = 0.4f;
        }
        DimenUtils.BackgroundBuilder builder = new DimenUtils.BackgroundBuilder();
        builder.setScale(scale);
        builder.build();
        OverScrollHelper.setListener(ThemeStyleFactory.createStyleForTheme());
        OverScrollHelper.applyConfig(builder);
        OverScrollHelper.setEnabled(true);
        AppMethodBeat.o(150384);
    }

    public static final LayoutParams createTranslucentStyle() {
        AppMethodBeat.i(150387);
        int floatColor = ImeGlobal.isTransparentMode() ? 0 : ColorResolver2.getFallbackFloatColor();
        int highlightColor = ThemeStyleFactory.parseColor("#699CF2");
        if (ThemeHolder.hasCustomBackground()) {
            highlightColor = ThemeHolder.getTheme().highlightColor;
        }
        int backgroundColor = 0;
        if (ThemeHolder.hasCustomBackground()) {
            backgroundColor = ThemeHolder.getTheme().backgroundColor;
        }
        // The integer literals are fixed ARGB colours reused across several builder slots in place
        // of parsed strings.
        LayoutParams layoutParams = new LayoutParams.Builder().setStroke(floatColor).setInsets(1946157055, -620756993, highlightColor).setTextSizeOnly(floatColor).setTextStyle(1946157055, ThemeStyleFactory.withAlpha(1946157055, 0.4f)).setMargins(ThemeStyleFactory.parseColor("#7A7A7A"), -620756993, ThemeStyleFactory.parseColor("#525252")).setCornerSize(floatColor).setWidthHeight(1946157055, ThemeStyleFactory.withAlpha(1946157055, 0.4f)).setOffsets(ThemeStyleFactory.withAlpha(floatColor, 0.0f), floatColor).setGravityOnly(backgroundColor).build();
        Preconditions4.checkNotNull(layoutParams, "Builder()\n        .setPa\u2026bgColor)\n        .build()");
        AppMethodBeat.o(150387);
        return layoutParams;
    }

    /**
     * Derives the colours from the current keyboard: the key colour fills most slots, and the
     * highlight comes from the custom theme or is the candidate background at 40% alpha. The float
     * colour uses computeFloatColor instead of the fallback used by the other variants.
     */
    public static final LayoutParams createDarkStyle() {
        AppMethodBeat.i(150389);
        int keyColor = ColorResolver2.getKeyColor();
        int candidateColor = ColorResolver2.getCandidateBackColor();
        int floatColor = ImeGlobal.isTransparentMode() ? 0 : ColorResolver2.computeFloatColor();
        int highlightColor = ThemeHolder.hasCustomBackground() ? ThemeHolder.getTheme().highlightColor : ThemeStyleFactory.withAlpha(candidateColor, 0.4f);
        LayoutParams layoutParams = new LayoutParams.Builder().setStroke(floatColor).setInsets(keyColor, keyColor, highlightColor).setTextSizeOnly(floatColor).setMargins(keyColor, keyColor, highlightColor).setCornerSize(floatColor).setWidthHeight(keyColor, keyColor).setTextStyle(keyColor, keyColor).setOffsets(ThemeStyleFactory.withAlpha(floatColor, 0.0f), floatColor).build();
        Preconditions4.checkNotNull(layoutParams, "Builder()\n        .setPa\u2026kground)\n        .build()");
        AppMethodBeat.o(150389);
        return layoutParams;
    }

    /**
     * Replaces the alpha with alpha*255, truncated, and keeps the RGB. For example, 0.4f gives 102
     * (0x66).
     */
    public static final int withAlpha(int color, float alpha) {
        AppMethodBeat.i(150390);
        int result = Color.argb((int)(alpha * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
        AppMethodBeat.o(150390);
        return result;
    }

    /**
     * Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on
     * anything else; its result then goes through SkinColors.toColorInt.
     */
    public static final int parseColor(String color) {
        AppMethodBeat.i(150391);
        int result = SkinColors.toColorInt(Color.parseColor(color));
        AppMethodBeat.o(150391);
        return result;
    }
}
