package com.baidu;

/**
 * A guide that points at a setting (popup type 50).
 * It shows like a {@link GuidePopup}: the guide's hint text on the popup colour.
 */
public class SettingPopup extends GuidePopup {
    public SettingPopup(Announcement panelPopupView) {
        super(panelPopupView);
    }
}
