package com.baidu;

/**
 * Members of {@link SkinLoadSettings} that name classes still pending (the css loaders of the
 * skin); they move into SkinLoadSettings when these classes come into the build.
 */
public final class SkinLoadSettings {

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
