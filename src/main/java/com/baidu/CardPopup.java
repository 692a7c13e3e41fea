package com.baidu;

/**
 * A guide shown as a card over the candidate bar (popup type 58).
 * It shows like a {@link GuidePopup}: the guide's hint text on the popup colour.
 */
public class CardPopup extends GuidePopup {
    public CardPopup(Announcement panelPopupView) {
        super(panelPopupView);
    }
}
