package com.baidu;

/**
 * Display and input settings that the keymap loader reads while it lays out and draws a keymap:
 * the panel's place and size, the display scale and density, the split, one-hand and float
 * modes, and the skin's sound and light switches. The app's start and the settings screens fill it
 * in through the setters; the keymap only reads it, apart from what a loaded skin turns on.
 */
public final class KeymapSettings {
    private boolean splitMode;
    private boolean oneHandMode;
    private boolean floatKeyboard;
    private boolean wideLayout;
    private boolean padLayout;
    private boolean landscape;
    private boolean nightMode;
    private boolean emojiEnabled = true;
    private boolean typeDirRestricted;
    private boolean scaledIcons;
    private boolean ratioForHint;
    private boolean ratioForCandidate;
    private boolean assetSounds;
    private boolean soundEnabled;
    private boolean lightEnabled;
    private boolean lightSupported;
    private boolean skipDualCandidate;
    private boolean skipDualCandidateSet;
    private float displayScale = 1.0F;
    private float baseScale = 1.0F;
    private int densityDpi = 480;
    private int splitRatio = 100;
    private int oneHandRatio = 100;
    private int panelLeft;
    private int panelRight;
    private int panelWidth;
    private int[] panelOffsets = new int[2];
    private int iconSize;
    private int floatOffset;
    private byte backgroundMode;
    private long switchFlags;
    private String manufacturer = android.os.Build.MANUFACTURER;
    private Object handler;

    public boolean isSplitMode() {
        return splitMode;
    }

    public void setSplitMode(boolean splitMode) {
        this.splitMode = splitMode;
    }

    public boolean isOneHandMode() {
        return oneHandMode;
    }

    public void setOneHandMode(boolean oneHandMode) {
        this.oneHandMode = oneHandMode;
    }

    public boolean isFloatKeyboard() {
        return floatKeyboard;
    }

    public void setFloatKeyboard(boolean floatKeyboard) {
        this.floatKeyboard = floatKeyboard;
    }

    public boolean isWideLayout() {
        return wideLayout;
    }

    public void setWideLayout(boolean wideLayout) {
        this.wideLayout = wideLayout;
    }

    public boolean isPadLayout() {
        return padLayout;
    }

    public void setPadLayout(boolean padLayout) {
        this.padLayout = padLayout;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    /** Whether the emoji keymap (map 29) may be shown. */
    public boolean isEmojiEnabled() {
        return emojiEnabled;
    }

    public void setEmojiEnabled(boolean emojiEnabled) {
        this.emojiEnabled = emojiEnabled;
    }

    /** Whether keymap files are read from the type directory only for the maps that need it. */
    public boolean isTypeDirRestricted() {
        return typeDirRestricted;
    }

    public void setTypeDirRestricted(boolean typeDirRestricted) {
        this.typeDirRestricted = typeDirRestricted;
    }

    public boolean useScaledIcons() {
        return scaledIcons;
    }

    public void setUseScaledIcons(boolean scaledIcons) {
        this.scaledIcons = scaledIcons;
    }

    public boolean useRatioForHint() {
        return ratioForHint;
    }

    public void setUseRatioForHint(boolean ratioForHint) {
        this.ratioForHint = ratioForHint;
    }

    public boolean useRatioForCandidate() {
        return ratioForCandidate;
    }

    public void setUseRatioForCandidate(boolean ratioForCandidate) {
        this.ratioForCandidate = ratioForCandidate;
    }

    /** Whether key sounds are played from the app's assets rather than from the skin. */
    public boolean useAssetSounds() {
        return assetSounds;
    }

    public void setUseAssetSounds(boolean assetSounds) {
        this.assetSounds = assetSounds;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    public boolean isLightEnabled() {
        return lightEnabled;
    }

    public void setLightEnabled(boolean lightEnabled) {
        this.lightEnabled = lightEnabled;
    }

    public boolean isLightSupported() {
        return lightSupported;
    }

    public void setLightSupported(boolean lightSupported) {
        this.lightSupported = lightSupported;
    }

    /** Whether the dual-candidate decision has been made once (see {@link #setSkipDualCandidate}). */
    public boolean isSkipDualCandidateSet() {
        return skipDualCandidateSet;
    }

    public boolean isSkipDualCandidate() {
        return skipDualCandidate;
    }

    public void setSkipDualCandidate(boolean skipDualCandidate) {
        this.skipDualCandidate = skipDualCandidate;
        this.skipDualCandidateSet = true;
    }

    public float getDisplayScale() {
        return displayScale;
    }

    public void setDisplayScale(float displayScale) {
        this.displayScale = displayScale;
    }

    public float getBaseScale() {
        return baseScale;
    }

    public void setBaseScale(float baseScale) {
        this.baseScale = baseScale;
    }

    public int getDensityDpi() {
        return densityDpi;
    }

    public void setDensityDpi(int densityDpi) {
        this.densityDpi = densityDpi;
    }

    /** Width of the split keyboard in percent of the full one. */
    public int getSplitRatio() {
        return splitRatio;
    }

    public void setSplitRatio(int splitRatio) {
        this.splitRatio = splitRatio;
    }

    /** Width of the one-hand keyboard in percent of the full one. */
    public int getOneHandRatio() {
        return oneHandRatio;
    }

    public void setOneHandRatio(int oneHandRatio) {
        this.oneHandRatio = oneHandRatio;
    }

    public int getPanelLeft() {
        return panelLeft;
    }

    public int getPanelRight() {
        return panelRight;
    }

    public int getPanelWidth() {
        return panelWidth;
    }

    /** Sets the panel's left and right edges and its width, in pixels. */
    public void setPanelBounds(int left, int right, int width) {
        this.panelLeft = left;
        this.panelRight = right;
        this.panelWidth = width;
    }

    /** The panel's x and y offsets, in pixels. */
    public int[] getPanelOffsets() {
        return panelOffsets;
    }

    public void setPanelOffsets(int x, int y) {
        this.panelOffsets = new int[]{x, y};
    }

    public int getIconSize() {
        return iconSize;
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }

    /** Extra height, in pixels, that the float keyboard adds above the candidates. */
    public int getFloatOffset() {
        return floatOffset;
    }

    public void setFloatOffset(int floatOffset) {
        this.floatOffset = floatOffset;
    }

    public byte getBackgroundMode() {
        return backgroundMode;
    }

    public void setBackgroundMode(byte backgroundMode) {
        this.backgroundMode = backgroundMode;
    }

    /** The feature switches that the loaded skin's switch config carries. */
    public long getSwitchFlags() {
        return switchFlags;
    }

    public void setSwitchFlags(long switchFlags) {
        this.switchFlags = switchFlags;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /** The handler that a loaded skin installs for its events; null until a skin sets one. */
    public Object getHandler() {
        return handler;
    }

    public void setHandler(Object handler) {
        this.handler = handler;
    }

    /**
     * Whether the loaded skin's switch config set any feature switch ({@link #getSwitchFlags()});
     * the float popups then draw their background fully opaque. Any set switch
     * counts.
     */
    public boolean isFlagSet() {
        return switchFlags != 0;
    }
}
