package com.baidu;

/**
 * A banner guide over the candidate bar (popup type 45).
 * It shows like a {@link GuidePopup}: the guide's hint text on the popup colour.
 */
public class BannerPopup extends GuidePopup {
    public BannerPopup(Announcement panelPopupView) {
        super(panelPopupView);
    }
}
