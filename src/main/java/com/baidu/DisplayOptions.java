/*
 * Holds a mutable set of display and layout settings as public fields, with fluent setters that
 * return the same instance so calls chain, and plain getters. Most methods only store or read one
 * field. The exceptions are getProviderName, which falls back to an empty string when there is no
 * provider, and getResourceDir, which works out a resource directory from global SettingsManager2
 * state and a file path using parentPath. Nothing here validates ranges, so callers own the
 * meaning of each value.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public class DisplayOptions {
    public float scale;

    public boolean cancelable;

    public float alpha;

    public String path;

    public String label;

    public byte mode;

    public float spacing;

    public boolean loop;

    public boolean animated;

    public boolean smooth;

    public int index;

    public int count;

    public int width;

    public int height;

    /**
     * Starts at 0; setDepth is the only method here that changes it.
     */
    public int depth = 0;

    public float radius;

    public boolean cached;

    public boolean retina;

    public boolean visible;

    public boolean clipped;

    public boolean angle;

    public boolean locked;

    public boolean shadow;

    public boolean dark;

    public boolean bold;

    /**
     * This class has no setter for it, so only direct field assignment changes it; isPending reads
     * it.
     */
    public boolean pending;

    /**
     * Read only by getLegacyConfig; getResourceDir consults the global legacy config from
     * SettingsManager2, not this field.
     */
    @Deprecated
    public KeyItem legacyConfig;

    /**
     * Per-instance provider read by getProviderName and getProvider; getResourceDir ignores it and
     * asks SettingsManager2 for the global provider instead.
     */
    public PrimaryConfig provider;

    public int maxSize;

    /**
     * Starts at 0 and this class offers no setter; getState just returns it.
     */
    public int state = 0;

    /**
     * False by default with no setter here; only isDebug reads it.
     */
    public boolean debug = false;

    /**
     * Stores the value without range checks and returns this so calls chain, e.g. new
     * DisplayOptions().setScale(1.5f).setAlpha(0.8f); most other set methods follow the same
     * pattern.
     */
    public DisplayOptions setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public DisplayOptions setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DisplayOptions setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public DisplayOptions setPath(String path) {
        this.path = path;
        return this;
    }

    /**
     * Ignores its argument and changes no field; it only returns this so it can sit in a setter
     * chain.
     */
    public DisplayOptions setNameNoop(String name) {
        return this;
    }

    public DisplayOptions setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public DisplayOptions setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    public DisplayOptions setProvider(PrimaryConfig provider) {
        this.provider = provider;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public DisplayOptions setIndex(int index) {
        this.index = index;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public DisplayOptions setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public DisplayOptions setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getDepth() {
        return depth;
    }

    public DisplayOptions setDepth(int depth) {
        this.depth = depth;
        return this;
    }

    public float getRadius() {
        return radius;
    }

    public DisplayOptions setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public boolean isPending() {
        return pending;
    }

    public int getState() {
        return state;
    }

    public String getLabel() {
        return label;
    }

    public DisplayOptions setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * Writes the ready field declared further down; Java allows use before declaration, and that
     * field's initializer still sets true at construction.
     */
    public DisplayOptions setReady(boolean ready) {
        this.ready = ready;
        return this;
    }

    public DisplayOptions setRetina(boolean retina) {
        this.retina = retina;
        return this;
    }

    public boolean isDark() {
        return dark;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Starts true, unlike every other boolean flag in the class, which starts false.
     */
    public boolean ready = true;

    public boolean isCancelable() {
        return cancelable;
    }

    public float getAlpha() {
        return alpha;
    }

    public boolean isRetina() {
        return retina;
    }

    public String getPath() {
        return path;
    }

    public boolean isLoop() {
        return loop;
    }

    /**
     * Reads the angle field, which setAutoRotate writes.
     */
    public boolean isAutoRotate() {
        return angle;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isAnimated() {
        return animated;
    }

    public DisplayOptions setMode(byte mode) {
        this.mode = mode;
        return this;
    }

    public byte getMode() {
        return mode;
    }

    public DisplayOptions setSpacing(float spacing) {
        this.spacing = spacing;
        return this;
    }

    public float getSpacing() {
        return spacing;
    }

    public DisplayOptions setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public float getScale() {
        return scale;
    }

    public boolean isSmooth() {
        return smooth;
    }

    public DisplayOptions setSmooth(boolean smooth) {
        this.smooth = smooth;
        return this;
    }

    public boolean isClipped() {
        return clipped;
    }

    public DisplayOptions setClipped(boolean clipped) {
        this.clipped = clipped;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isVisible() {
        return visible;
    }

    public DisplayOptions setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public int getCount() {
        return count;
    }

    public boolean isLocked() {
        return locked;
    }

    public DisplayOptions setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }

    public DisplayOptions setAutoRotate(boolean angle) {
        this.angle = angle;
        return this;
    }

    public boolean isShadow() {
        return shadow;
    }

    public DisplayOptions setShadow(boolean shadow) {
        this.shadow = shadow;
        return this;
    }

    public boolean isBold() {
        return bold;
    }

    public DisplayOptions setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public DisplayOptions setTitle(String title) {
        this.title = title;
        return this;
    }

    public int[] getColors() {
        return colors;
    }

    /**
     * Returns the name of this instance's provider, so a missing provider yields an empty string
     * instead of a NullPointerException.
     */
    public String getProviderName() {
        // The i and o trace calls with the same id bracket the body; each return path calls o
        // first, and a new early return must do the same.
        AppMethodBeat.i(72135);
        PrimaryConfig config = provider;
        final String providerName = config != null ? config.getName() : "";
        AppMethodBeat.o(72135);
        return providerName;
    }

    @Deprecated
    public KeyItem getLegacyConfig() {
        return legacyConfig;
    }

    /**
     * 资源所在目录：优先使用配置给出的目录，否则取资源路径的上级目录
     *
     * @param currentPath 资源的当前路径
     */
    public String getResourceDir(String currentPath) {
        // A global provider from SettingsManager2 wins outright: its base directory is returned as
        // is, without the res/ suffix that the path-based branch adds.
        AppMethodBeat.i(72122);
        PrimaryConfig primaryConfig = SettingsManager2.getInstance().getProvider();
        if (primaryConfig != null) {
            final String resouceDir = primaryConfig.getBaseDir();
            AppMethodBeat.o(72122);
            return resouceDir;
        }
        // 拿到文件路径
        String resourceDir = parentPath(currentPath);
        // Otherwise the result starts as the parent directory of currentPath. A legacy config with
        // a non-empty description, or failing that a non-empty keymap name, moves it one level
        // further up.
        KeyItem configItem = SettingsManager2.getInstance().getLegacyConfig();
        if (configItem != null) {
            if (!TextUtils.isEmpty(configItem.getDescription())) {
                resourceDir = parentPath(resourceDir);

            } else if (!TextUtils.isEmpty(configItem.getKeymapName())) {
                resourceDir = parentPath(resourceDir);
            }
        }
        // Worked example with separator /: currentPath /sdcard/skin/keys/main.ini gives
        // /sdcard/skin/keys/, and a legacy description lifts that to /sdcard/skin/, so the result
        // is /sdcard/skin/res/. Appending works because parentPath returns either an empty string
        // or text ending in a separator.
        resourceDir += "res/";
        AppMethodBeat.o(72122);
        return resourceDir;
    }

    /**
     * Returns the directory part of currentPath with its trailing separator kept. A file path
     * yields its folder, and a directory path steps up one level. A null argument throws
     * NullPointerException at the first endsWith call.
     */
    public final String parentPath(String currentPath) {
        AppMethodBeat.i(72130);
        String resourceDir = currentPath;
        // Drops one trailing separator so /a/b/c/ is treated like /a/b/c; the length check keeps a
        // lone / intact.
        if (resourceDir.endsWith(File.separator) && resourceDir.length() > 1) {
            resourceDir = resourceDir.substring(0, resourceDir.length() - 1);
        }
        // 拿到上级目录
        resourceDir = resourceDir.substring(0, resourceDir.lastIndexOf(File.separator) + 1);
        AppMethodBeat.o(72130);
        return resourceDir;
    }

    public PrimaryConfig getProvider() {
        return provider;
    }

    /**
     * getColors hands out this same array reference, so a caller's changes show up here; the class
     * offers no setter for it.
     */
    public int[] colors;

    /**
     * Written by setTitle and read by getTitle, both declared above this field.
     */
    public String title;

    // --- Layout options that the layout scaler sets before the keymaps are built ---
    /** The whether the skin draws a special (cut-out) keyboard shape. */
    public boolean specialShapeOption;

    /** The whether the screen is in portrait. */
    public boolean portraitOption;

    /** The display density. */
    public float densityOption;

    /** The font density (the user's font scale included). */
    public float fontDensityOption;

    /** The device brand the skin adapts to. */
    public String brandOption;

    /** The left edge of the keyboard panel in px. */
    public int panelLeftOption;

    /** The right edge of the keyboard panel in px. */
    public int panelRightOption;

    /** The display width in px. */
    public int displayWidthOption;

    /** The whether the split layout is on. */
    public boolean splitEnabledOption;

    /** The whether the screen is in landscape. */
    public boolean landscapeOption;

    /** The scale of the floating keyboard, in percent. */
    public float floatScaleOption;

    /** The whether the mini (one-handed) keyboard is on. */
    public boolean miniModeOption;

    /** The scale of the mini keyboard, in percent. */
    public float miniScaleOption;

    /** The whether the accessibility layout is asked for. */
    public boolean accessibilityOption;

    /** The whether the large (elder) mode is on. */
    public boolean elderModeOption;

    /** The quick phrase layout string of the skin. */
    public String quickPhraseOption;

    /** The name of the current theme. */
    public String themeNameOption;

    /** The candidate bar mode (0 to 3). */
    public byte candModeOption;

    /** The whether the keyboard background is blurred. */
    public boolean blurredOption;

    /** The type of the current theme. */
    public int themeTypeOption;

    /** The whether the candidate bar shows its expand arrow. */
    public boolean showArrowOption;

    /** The whether the foldable inner-screen layout is used. */
    public boolean foldLayoutOption;

    /** The size of the candidate bar icons in px. */
    public int iconSizeOption;

    /** The whether panels have round corners. */
    public boolean roundCornerOption;

    /** The number of candidate rows. */
    public int candRowsOption;

    /** The whether the game (accessibility off) mode is on. */
    public boolean gameModeOption;

    /**
     * Each layout-option setter from here on stores one field unchecked and returns this; ranges
     * such as the 0 to 3 candidate bar mode are not enforced.
     */
    public DisplayOptions setSpecialShape(boolean value) {
        this.specialShapeOption = value;
        return this;
    }

    public DisplayOptions setPortrait(boolean value) {
        this.portraitOption = value;
        return this;
    }

    public DisplayOptions setDensity(float value) {
        this.densityOption = value;
        return this;
    }

    public DisplayOptions setFontDensity(float value) {
        this.fontDensityOption = value;
        return this;
    }

    public DisplayOptions setBrand(String value) {
        this.brandOption = value;
        return this;
    }

    public DisplayOptions setPanelLeft(int value) {
        this.panelLeftOption = value;
        return this;
    }

    public DisplayOptions setPanelRight(int value) {
        this.panelRightOption = value;
        return this;
    }

    public DisplayOptions setDisplayWidth(int value) {
        this.displayWidthOption = value;
        return this;
    }

    public DisplayOptions setSplitEnabled(boolean value) {
        this.splitEnabledOption = value;
        return this;
    }

    public DisplayOptions setLandscape(boolean value) {
        this.landscapeOption = value;
        return this;
    }

    public DisplayOptions setFloatScale(float value) {
        this.floatScaleOption = value;
        return this;
    }

    public DisplayOptions setMiniMode(boolean value) {
        this.miniModeOption = value;
        return this;
    }

    public DisplayOptions setMiniScale(float value) {
        this.miniScaleOption = value;
        return this;
    }

    public DisplayOptions setAccessibility(boolean value) {
        this.accessibilityOption = value;
        return this;
    }

    public DisplayOptions setElderMode(boolean value) {
        this.elderModeOption = value;
        return this;
    }

    public DisplayOptions setQuickPhrase(String value) {
        this.quickPhraseOption = value;
        return this;
    }

    public DisplayOptions setThemeName(String value) {
        this.themeNameOption = value;
        return this;
    }

    public DisplayOptions setCandMode(byte value) {
        this.candModeOption = value;
        return this;
    }

    public DisplayOptions setBlurred(boolean value) {
        this.blurredOption = value;
        return this;
    }

    public DisplayOptions setThemeType(int value) {
        this.themeTypeOption = value;
        return this;
    }

    public DisplayOptions setShowArrow(boolean value) {
        this.showArrowOption = value;
        return this;
    }

    public DisplayOptions setFoldLayout(boolean value) {
        this.foldLayoutOption = value;
        return this;
    }

    public DisplayOptions setIconSize(int value) {
        this.iconSizeOption = value;
        return this;
    }

    public DisplayOptions setRoundCorner(boolean value) {
        this.roundCornerOption = value;
        return this;
    }

    public DisplayOptions setCandRows(int value) {
        this.candRowsOption = value;
        return this;
    }

    public DisplayOptions setGameMode(boolean value) {
        this.gameModeOption = value;
        return this;
    }

    /** The candidate bar mode last set. */
    public byte getCandMode() {
        return candModeOption;
    }

    /** Whether the keyboard is the compact (mini) one. */
    public boolean isCompact() {
        // Backed by miniModeOption, so setMiniMode(true) makes this return true.
        return miniModeOption;
    }

    /** Horizontal offset in px of the keyboard panel on the display. */
    public int getOffsetX() {
        // Returns panelLeftOption unchanged, e.g. setPanelLeft(40) makes this 40.
        return panelLeftOption;
    }
}
