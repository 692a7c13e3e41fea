package com.baidu;

/**
 * A guide drawn as an overlay over the keyboard (popup type 31).
 * It shows like a {@link GuidePopup}: the guide's hint text on the popup colour.
 */
public class OverlayPopup extends GuidePopup {
    public OverlayPopup(Announcement panelPopupView) {
        super(panelPopupView);
    }
}
