package com.baidu;

import android.graphics.Bitmap;

import com.baidu.skinrender.SkinType;

/**
 * The state of the current skin as the keymap loader sees it: the kind of skin and its layout
 * modes, the scales that it applies to key text and candidates, its background and which of its
 * parts (keymap, keyboard config, candidates, styles) are loaded. Loading code sets the flags and
 * scales; the skin chooser sets the kind and modes.
 */
public final class SkinLoadSettings {
    private SkinType skinType = SkinType.SKIN_NORMAL;
    private boolean customSkin;
    private boolean customLayout;
    private boolean customized;
    private boolean compactMode;
    private boolean adjustableMode;
    private boolean typeDirectory;
    private boolean specialShape;
    private boolean heightLocked;
    private float textScale = 1.0F;
    private float candidateRatio;
    private float scaleFactor = 1.0F;
    private float fontScale = 1.0F;
    private int referenceWidth;
    private int candWidth;
    private Bitmap background;
    private boolean keymapLoaded;
    private boolean keyboardConfigLoaded;
    private boolean candidateLoaded;
    private boolean styleLoaded;
    private boolean keyStyleCached;

    public SkinType getSkinType() {
        return skinType;
    }

    public void setSkinType(SkinType skinType) {
        this.skinType = skinType;
    }

    public boolean isCustomSkin() {
        return customSkin;
    }

    public void setCustomSkin(boolean customSkin) {
        this.customSkin = customSkin;
    }

    public boolean isCustomLayout() {
        return customLayout;
    }

    public void setCustomLayout(boolean customLayout) {
        this.customLayout = customLayout;
    }

    /** Whether the user has changed the skin's layout (size, position) by hand. */
    public boolean isCustomized() {
        return customized;
    }

    public void setCustomized(boolean customized) {
        this.customized = customized;
    }

    public boolean isCompactMode() {
        return compactMode;
    }

    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }

    public boolean isAdjustableMode() {
        return adjustableMode;
    }

    public void setAdjustableMode(boolean adjustableMode) {
        this.adjustableMode = adjustableMode;
    }

    /** Whether keymap files are taken from the skin's type directory. */
    public boolean useTypeDirectory() {
        return typeDirectory;
    }

    public void setUseTypeDirectory(boolean typeDirectory) {
        this.typeDirectory = typeDirectory;
    }

    public boolean isSpecialShape() {
        return specialShape;
    }

    public void setSpecialShape(boolean specialShape) {
        this.specialShape = specialShape;
    }

    public boolean isHeightLocked() {
        return heightLocked;
    }

    public void setHeightLocked(boolean heightLocked) {
        this.heightLocked = heightLocked;
    }

    /** Factor applied to key text, char and icon sizes. */
    public float getTextScale() {
        return textScale;
    }

    public void setTextScale(float textScale) {
        this.textScale = textScale;
    }

    /** Share of the key area's height that the candidates take in adjustable mode. */
    public float getCandidateRatio() {
        return candidateRatio;
    }

    public void setCandidateRatio(float candidateRatio) {
        this.candidateRatio = candidateRatio;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public float getFontScale() {
        return fontScale;
    }

    public void setFontScale(float fontScale) {
        this.fontScale = fontScale;
    }

    /** Width, in pixels, that the skin's engine was laid out for. */
    public int getReferenceWidth() {
        return referenceWidth;
    }

    public void setReferenceWidth(int referenceWidth) {
        this.referenceWidth = referenceWidth;
    }

    public int getCandWidth() {
        return candWidth;
    }

    public void setCandWidth(int candWidth) {
        this.candWidth = candWidth;
    }

    public Bitmap getBackground() {
        return background;
    }

    public void setBackground(Bitmap background) {
        this.background = background;
    }

    public boolean isKeymapLoaded() {
        return keymapLoaded;
    }

    public void setKeymapLoaded(boolean keymapLoaded) {
        this.keymapLoaded = keymapLoaded;
    }

    public boolean isKeyboardConfigLoaded() {
        return keyboardConfigLoaded;
    }

    public void setKeyboardConfigLoaded(boolean keyboardConfigLoaded) {
        this.keyboardConfigLoaded = keyboardConfigLoaded;
    }

    public boolean isCandidateLoaded() {
        return candidateLoaded;
    }

    public void setCandidateLoaded(boolean candidateLoaded) {
        this.candidateLoaded = candidateLoaded;
    }

    public boolean isStyleLoaded() {
        return styleLoaded;
    }

    public void setStyleLoaded(boolean styleLoaded) {
        this.styleLoaded = styleLoaded;
    }

    public boolean isKeyStyleCached() {
        return keyStyleCached;
    }

    public void setKeyStyleCached(boolean keyStyleCached) {
        this.keyStyleCached = keyStyleCached;
    }

    /** File type of the skin applied last (ThemeInfo.fileType; 0 until a skin is applied). */
    private byte fileType;

    public byte getFileType() {
        return fileType;
    }

    /** Records the file type of the skin just applied (ThemeApplyTask.resetAndReloadKeymap). */
    public void setFileType(byte fileType) {
        this.fileType = fileType;
    }


    private CssLoader primaryCssLoader;
    private CssLoader secondaryCssLoader;

    /** The css loader of the skin's own css (a skin that brings its css), or null. */
    public CssLoader getPrimaryCssLoader() {
        return primaryCssLoader;
    }

    public void setPrimaryCssLoader(CssLoader loader) {
        this.primaryCssLoader = loader;
    }

    /** The css loader taken after the primary one (an empty one when the skin has no second css), or null. */
    public CssLoader getSecondaryCssLoader() {
        return secondaryCssLoader;
    }

    public void setSecondaryCssLoader(CssLoader loader) {
        this.secondaryCssLoader = loader;
    }
    private PanelSection enginePanel;

    /**
     * The panel section that the skin engine serves for the keymaps (its background style is bound
     * to the engine's table when the engine is applied); null while the engine serves none.
     */
    public PanelSection getEnginePanel() {
        return enginePanel;
    }

    public void setEnginePanel(PanelSection enginePanel) {
        this.enginePanel = enginePanel;
    }

    private ProtocolPacketState panelState;

    /**
     * The skin's packet styles for the panel (primary, secondary and current style), made on first
     * use from the loaded keymap's mapping; the keymap loader resets it on a reload, clears it when
     * the layout is dropped and binds it to the engine when the engine is applied.
     */
    public ProtocolPacketState getPanelState() {
        if (panelState == null) {
            panelState = new ProtocolPacketState();
        }
        return panelState;
    }
}
