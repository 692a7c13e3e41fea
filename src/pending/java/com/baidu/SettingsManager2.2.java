package com.baidu;

/**
 * Members of {@link SettingsManager2} that name classes still pending: the css of the skin in use,
 * its style table and the font renderer that the css loader made. They move into SettingsManager2
 * when these classes come into the build.
 */
public final class SettingsManager2 {

    private SceneConfig sceneConfig;
    private DeviceLevel previousLayout;
    private ProxyDataNode labelRegistry;

    /** The scene config of the skin in use (its scenes and scene animations), or null. */
    public SceneConfig getSceneConfig() {
        return sceneConfig;
    }

    /** Same as {@link #getSceneConfig()}: the scene that the skin shows now. */
    public SceneConfig getCurrentScene() {
        return sceneConfig;
    }

    public void setSceneConfig(SceneConfig sceneConfig) {
        this.sceneConfig = sceneConfig;
        notifyChanged();
    }

    /** The keymap that was in use before the current one, or null. */
    public static DeviceLevel getPreviousLayout() {
        return getInstance().previousLayout;
    }

    public void setPreviousLayout(DeviceLevel previousLayout) {
        this.previousLayout = previousLayout;
    }

    /** The skin's table of key label sizes (entry 0 is the layout's own), or null. */
    public static ProxyDataNode getLabelRegistry() {
        return getInstance().labelRegistry;
    }

    public void setLabelRegistry(ProxyDataNode labelRegistry) {
        this.labelRegistry = labelRegistry;
    }

    private CandidateDrawInfo candidateDrawInfo;

    /** The draw record of the candidate bar in use (its draw type, place and bitmap), or null. */
    public CandidateDrawInfo getCandidateDrawInfo() {
        return candidateDrawInfo;
    }

    public void setCandidateDrawInfo(CandidateDrawInfo candidateDrawInfo) {
        this.candidateDrawInfo = candidateDrawInfo;
    }

    private CssStyleLoader cssStyleLoader;
    private Renderable<?> renderable;

    /** The css loader of the skin in use, or null before a skin was loaded. */
    public static CssStyleLoader getCssStyleLoader() {
        return getInstance().cssStyleLoader;
    }

    /** Same as {@link #getCssStyleLoader()}. */
    public static CssLoader getCss() {
        return getInstance().cssStyleLoader;
    }

    /** Same as {@link #getCssStyleLoader()}: its css path. */
    public static CssStyleLoader getCssConfig() {
        return getInstance().cssStyleLoader;
    }

    /** Takes the css loader of the skin just loaded. */
    public void setCssStyleLoader(CssStyleLoader loader) {
        this.cssStyleLoader = loader;
        notifyChanged();
    }

    /** The style table of the skin in use, that style indexes resolve against. */
    public static BoardSource getStyleSource() {
        CssStyleLoader loader = getInstance().cssStyleLoader;
        return loader == null ? null : loader.helper;
    }

    /** Same as {@link #getStyleSource()}. */
    public static BoardSource getBoardSource() {
        return getStyleSource();
    }

    /** The font renderer that the skin's css set up, or null. */
    public Renderable<?> getRenderable() {
        return renderable;
    }

    public void setRenderable(Renderable<?> renderable) {
        this.renderable = renderable;
    }

    /** Whether the keyboard's enabled flag is on (logos loaded from the cache show only then). */
    public boolean isEnabledFlag() {
        return ImeGlobal.isEnabledFlag;
    }

    private KeyMapParams keyMapParams;

    /** The loaded keymap of the skin: its candidate layout, keys and mapping; null before a load. */
    public static KeyMapParams getKeyMapParams() {
        return getInstance().keyMapParams;
    }

    public void setKeyMapParams(KeyMapParams params) {
        this.keyMapParams = params;
        notifyChanged();
    }

    private DeviceLevel genKeymapLoader;

    /** The keymap loader that the skin's keymaps were generated with, or null. */
    public static DeviceLevel getGenKeymapLoader() {
        return getInstance().genKeymapLoader;
    }

    public void setGenKeymapLoader(DeviceLevel loader) {
        this.genKeymapLoader = loader;
    }
    private PanelSection iconHost;

    /** The panel section of the candidate bar that shows the panel's icon, or null (slots are asked then). */
    public PanelSection getIconHost() {
        return iconHost;
    }

    public void setIconHost(PanelSection iconHost) {
        this.iconHost = iconHost;
    }
    /** The holder of the skin's generated keymaps (their loader, params and css): this holder. */
    public static SettingsManager2 getKeymapManager() {
        return getInstance();
    }

    /** Forgets the generated keymaps: their loader and the params loaded from it. */
    public void clear() {
        genKeymapLoader = null;
        keyMapParams = null;
        notifyChanged();
    }

    /**
     * Takes the keymaps of a loader generated with the skin's css: the loader, its loaded params
     * and the css (when it is a style loader, it becomes the skin's css loader).
     */
    public void load(DeviceLevel loader, CssLoader css) {
        genKeymapLoader = loader;
        keyMapParams = loader == null ? null : loader.getLayout();
        if (css instanceof CssStyleLoader) {
            cssStyleLoader = (CssStyleLoader) css;
        }
        notifyChanged();
    }
    private SceneAnimEditor sceneEditor;

    /** The editor of the skin's scene animation over the keyboard, or null when none is shown. */
    public SceneAnimEditor getSceneEditor() {
        return sceneEditor;
    }

    public void setSceneEditor(SceneAnimEditor sceneEditor) {
        this.sceneEditor = sceneEditor;
    }
}
