package com.baidu;

/**
 * A guide to the expanded candidate area (popup type 42).
 * It shows like a {@link GuidePopup}: the guide's hint text on the popup colour.
 */
public class ExpandPopup extends GuidePopup {
    public ExpandPopup(Announcement panelPopupView) {
        super(panelPopupView);
    }
}
