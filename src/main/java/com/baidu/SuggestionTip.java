package com.baidu;

/**
 * The tip bubble over the candidate bar that suggests a feature; a touch on the panel hides it.
 */
public final class SuggestionTip {
    private static final SuggestionTip INSTANCE = new SuggestionTip();

    public boolean visible;
    public CandTipDrawer drawer;

    public static SuggestionTip getInstance() {
        return INSTANCE;
    }

    public void setDrawer(CandTipDrawer drawer) {
        this.drawer = drawer;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible && drawer != null) {
            drawer.hide();
        }
    }
}
