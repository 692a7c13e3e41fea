package com.baidu;

/**
 * The guide popup of the tool panel (popup type 12).
 * It shows like a {@link GuidePopup}: the guide's hint text on the popup colour.
 */
public class ToolPanelPopup extends GuidePopup {
    public ToolPanelPopup(Announcement panelPopupView) {
        super(panelPopupView);
    }
}
