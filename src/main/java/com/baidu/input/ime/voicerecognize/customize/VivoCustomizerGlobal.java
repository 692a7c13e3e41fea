package com.baidu.input.ime.voicerecognize.customize;

import android.graphics.Paint;

import com.baidu.AppConfig;
import com.baidu.SettingsManager2;
import com.baidu.SystemModeUtil;
import com.baidu.ThemeProvider;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

/**
 * The maker's customization of the voice input UI (the voice UI context's customizerGlobal): its
 * theme (dark with the night mode, compact with the skin), whether the user agreed to privacy,
 * whether speech ends by itself (not in long voice), and how the voice key is drawn (grey with
 * the grey skin, at the keyboard's own scale).
 */
public final class VivoCustomizerGlobal implements ThemeProvider {
    private static final VivoCustomizerGlobal INSTANCE = new VivoCustomizerGlobal();

    public static VivoCustomizerGlobal getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int[] getColorPair(int lightColor, int darkColor) {
        return ThemeProviderDefaults.getColorPair(this, lightColor, darkColor);
    }

    @Override
    public Integer themeId() {
        return ThemeProviderDefaults.themeId(this);
    }

    @Override
    public boolean isHidden() {
        return ThemeProviderDefaults.isHidden(this);
    }

    @Override
    public boolean isTransparent() {
        return ThemeProviderDefaults.isTransparent(this);
    }

    @Override
    public boolean isFullscreen() {
        return ThemeProviderDefaults.isFullscreen(this);
    }

    @Override
    public boolean isSupported(int type) {
        return true;
    }

    @Override
    public boolean isDarkMode() {
        return SettingsManager2.getInstance().isNightMode();
    }

    @Override
    public boolean isAnimated() {
        return ThemeProviderDefaults.isAnimated(this);
    }

    @Override
    public boolean isSticky() {
        return ThemeProviderDefaults.isSticky(this);
    }

    @Override
    public boolean isRounded() {
        return ThemeProviderDefaults.isRounded(this);
    }

    @Override
    public boolean isLocked() {
        return ThemeProviderDefaults.isLocked(this);
    }

    @Override
    public boolean isOffline() {
        return ThemeProviderDefaults.isOffline(this);
    }

    @Override
    public boolean isPrivacyAgreed() {
        return SystemModeUtil.isUserAgreed();
    }

    @Override
    public boolean isCompact() {
        return AppConfig.getSkinState().isCompactMode();
    }

    @Override
    public boolean isVadEnabled() {
        return !VoiceGlobal.isLongVoiceMode();
    }

    /** The voice key is drawn grey, as the grey skin draws every key. */
    public boolean isGrayStyle() {
        return SettingsManager2.getInstance().isGrayscaleEnabled();
    }

    /** The paint that the voice key is drawn with: anti-aliased and bitmap-filtered. */
    public Paint modePipPaintWrapper(Paint paint) {
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        return paint;
    }

    /** The voice key has a scale of its own instead of the keyboard's. */
    public boolean isCustomScaleEnabled() {
        return false;
    }

    /** The voice key's scale, relative to the keyboard's base size. */
    public float getScale() {
        return 1f;
    }
}
