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
}
