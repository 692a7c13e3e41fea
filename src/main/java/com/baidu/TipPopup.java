package com.baidu;

/**
 * A one-time tip over the candidate bar (popup type 13).
 * It shows like a {@link GuidePopup}: the guide's hint text on the popup colour.
 */
public class TipPopup extends GuidePopup {
    public TipPopup(Announcement panelPopupView) {
        super(panelPopupView);
    }
}
