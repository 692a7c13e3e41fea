package com.baidu;

/**
 * The input method's shared state of the panel on screen, one instance held by the service and
 * read and written by the keyboard panel and the views beside it. It is a plain holder of fields;
 * the {@link PanelState} interface, which controls one panel, is another thing.
 */
public class ImePanelState {
    /** The kind of the panel on screen (36 the search page, 50 the one-hand keyboard, ...). */
    public int type;
    /** The kind of page that the panel shows. */
    public int pageType;
    /** An action to run when the panel is next shown; 0 for none. */
    public int pendingAction;
    /** Keys are locked (shift or a function key held locked): a refresh keeps the key tracking. */
    public boolean keyLocked;
    /** A key is held down now. */
    public boolean keyPressed;
    /** The current layout has a candidate region inside the keyboard. */
    public boolean hasCandidateRegion;
    /** The current layout has a holder for a keymap. */
    public boolean hasKeymapHolder;
    /** The next refresh of the keyboard starts from a clean state. */
    public boolean resetOnRefresh;
    /** Pressed keys show a preview bubble. */
    public boolean previewEnabled;
    /** Side of the last horizontal swipe on a key: -1 to the left, 1 to the right, 0 none. */
    public int swipeDirection;
    /** The scale that the keyboard's images are loaded at. */
    public float scaleMode = 1f;

    /** The key group that is locked on the panel (shift or a function key held locked); 0 for none. */
    public int lockState;

    /** The screen is in portrait, as last given to {@link #applyOrientation}. */
    public boolean portrait = true;
    /** Style of the current keymap's key set (its candidate list), or null without a key set. */
    public Byte keySetStyle;
    /** The current keymap's panel mode, as last given to {@link #applyPanelMode}. */
    public byte panelMode;
    /** An update of the panel asked for by {@link #requestUpdate}: its kind, 0 for none. */
    public byte updateRequest;
    /** The update asked for is to run at once (not on the next refresh). */
    public boolean updateNow;

    /** Keeps the orientation and the key-set style of the keymap that the panel now shows. */
    public void applyOrientation(boolean portrait, Byte keySetStyle) {
        this.portrait = portrait;
        this.keySetStyle = keySetStyle;
    }

    /** Keeps the panel mode of the keymap that the panel now shows. */
    public void applyPanelMode(byte panelMode) {
        this.panelMode = panelMode;
    }

    /**
     * Asks for an update of the panel of this kind (3 after a fling of the candidate list in the
     * keyboard), at once when {@code now}; the panel reads and clears it.
     */
    public void requestUpdate(byte kind, boolean now) {
        this.updateRequest = kind;
        this.updateNow = now;
    }
}
