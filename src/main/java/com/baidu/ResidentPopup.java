package com.baidu;

/**
 * A guide popup that stays over the candidate bar until the user closes it (popup type 51); the cloud panel drops it on hide when it is supported.
 * It shows like a {@link GuidePopup}: the guide's hint text on the popup colour.
 */
public class ResidentPopup extends GuidePopup {
    public ResidentPopup(Announcement panelPopupView) {
        super(panelPopupView);
    }
}
