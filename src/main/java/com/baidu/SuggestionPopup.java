package com.baidu;

/**
 * A guide that offers a suggestion above the candidates (popup type 36).
 * It shows like a {@link GuidePopup}: the guide's hint text on the popup colour.
 */
public class SuggestionPopup extends GuidePopup {
    public SuggestionPopup(Announcement panelPopupView) {
        super(panelPopupView);
    }
}
