package com.baidu;

import android.content.Context;

/**
 * The look of one emotion panel style: the icons, colours and layouts of its record, camera and
 * material controls, the panel it makes, and the type ids and resource paths of its soft, card
 * and candidate parts. {@link CustomEmotionConfig} is the custom style's.
 */
public interface EmotionViewConfig {
    int[] arRecordSmallIcons();
    int arMaodianId();
    int materialItemLayout();
    int[] recordPanelIcons();
    int[] recordUnfocusedIcons();
    int imeColor();
    int effectChangeDisableIcon();
    int musicOffIcon();
    int[] recordIcons();
    int emotionTabLayout();
    int redColor();
    int permissionOpenBackground();
    int pickImageIcon();
    int[] recordUnfocusedPanelIcons();
    int flipCameraIcon();
    int effectChangeIcon();
    int flipCameraDisableIcon();
    int effectChangeSelectedIcon();
    int pickImageDisableIcon();
    int musicOnIcon();
    int pickImageBackIcon();
    /** The store of the style's AR emoji (made anew on each call). */
    ResourceManager createArEmojiStore(Context context);
    int softTypeId();
    String softResourcePath();
    int cardTypeId();
    int candTypeId();
    String candResourcePath();
    boolean isRemote();
}
