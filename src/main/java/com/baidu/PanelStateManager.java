package com.baidu;

/**
 * Whether a function panel (one that takes the keyboard's place) is open; the core handler asks
 * it before it turns on the smart recommendations, which stay off while a panel is open.
 */
public class PanelStateManager {
    private static final PanelStateManager INSTANCE = new PanelStateManager();

    private volatile boolean openPanel;

    public static PanelStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isOpenPanel() {
        return openPanel;
    }

    /** A panel opened (true) or the last one closed (false). */
    public void setOpenPanel(boolean open) {
        this.openPanel = open;
    }
}
