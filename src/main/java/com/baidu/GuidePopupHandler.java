package com.baidu;

/**
 * A guide popup of the candidate bar (the tips that the cloud panel offers once: type and
 * language hints, trans hints): it is set up for the guide it shows and keeps the hint text that
 * is spoken under touch exploration. The tip popups that Announcement makes for these guides
 * derive from it.
 */
public abstract class GuidePopupHandler extends FloatPopupBase {
    /** The guide shown (the cloud panel's popup type). */
    public byte guideType;
    /** Whether the guide takes its emphasized form (the cloud panel asks it for type 3). */
    public boolean emphasized;
    /** The text of the guide, or null before it is laid out. */
    public String hintText;

    public GuidePopupHandler(Announcement panelPopupView) {
        super(panelPopupView);
    }

    /** Chooses the guide to show and its form; the texts are laid out when the popup shows. */
    public void setup(byte type, boolean emphasized) {
        this.guideType = type;
        this.emphasized = emphasized;
    }

    public String getHintText() {
        return hintText;
    }
}
