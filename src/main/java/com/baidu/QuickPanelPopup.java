package com.baidu;

/**
 * The guide popup of the quick panel (popup type 5).
 * It shows like a {@link GuidePopup}: the guide's hint text on the popup colour.
 */
public class QuickPanelPopup extends GuidePopup {
    public QuickPanelPopup(Announcement panelPopupView) {
        super(panelPopupView);
    }
}
