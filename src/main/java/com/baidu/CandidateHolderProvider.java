package com.baidu;

/**
 * What the keyboard on screen holds for the candidate side: its keys (and the key nodes of a
 * layered skin), the candidate layout of its skin and the request that opened it. The keyboard
 * sets the provider when it loads a keymap; {@link #getInstance()} is null before that. The host of
 * the panel layout and the container's message holder are kept beside it.
 */
public class CandidateHolderProvider {
    private static volatile CandidateHolderProvider instance;
    private static volatile LayoutHost host;
    private static volatile MessageHolder messageHolder;

    private KeyItem2[] keys;
    private KeyNode[] nodes;
    private CandLayout candLayout;
    private ImeRequestInfo requestInfo;

    /** The provider of the keyboard on screen, or null before a keymap is loaded. */
    public static CandidateHolderProvider getInstance() {
        return instance;
    }

    /** Makes the provider the one of the keyboard on screen (null: no keyboard). */
    public static void setInstance(CandidateHolderProvider provider) {
        instance = provider;
    }

    /** The host of the panel layout, or null. */
    public static LayoutHost getHost() {
        return host;
    }

    public static void setHost(LayoutHost layoutHost) {
        host = layoutHost;
    }

    /** The message holder of the keyboard's container, or null. */
    public static MessageHolder get() {
        return messageHolder;
    }

    public static void setMessageHolder(MessageHolder holder) {
        messageHolder = holder;
    }

    /** The keys of the keyboard, in key-index order; null before they are set. */
    public KeyItem2[] getKeys() {
        return keys;
    }

    /** The same keys as {@link #getKeys()}. */
    public KeyItem2[] getKeyItems() {
        return keys;
    }

    public void setKeys(KeyItem2[] keys) {
        this.keys = keys;
    }

    /** The key nodes of a layered skin, by key index; null without layers. */
    public KeyNode[] getNodes() {
        return nodes;
    }

    public void setNodes(KeyNode[] nodes) {
        this.nodes = nodes;
    }

    /** The candidate layout of the keyboard's skin. */
    public CandLayout getCandLayout() {
        return candLayout;
    }

    public void setCandLayout(CandLayout candLayout) {
        this.candLayout = candLayout;
    }

    /** The request that opened the keyboard (its text and kind), or null. */
    public ImeRequestInfo getRequestInfo() {
        return requestInfo;
    }

    public void setRequestInfo(ImeRequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    /**
     * The candidate region of the keymap in use (its stateHandler is the skin's candidate
     * section, with the styles the candidate bar draws with), or null while no keymap is loaded.
     */
    public CandidateRegion getCurrentSkin() {
        KeyMapParams params = SettingsManager2.getKeyMapParams();
        return params == null ? null : params.getKeyInfo();
    }
}
