/*
 * Supplies fixed resource ids for the emotion panel: drawables, layouts and colours, plus numeric
 * type ids and relative resource path strings. It also builds the ResourceManager for a Context,
 * and every getter is independent and holds no state. The array getters list their three icons in
 * the same gif, capture/photo, video order.
 */
package com.baidu;

import android.content.Context;

import com.baidu.input_vivo.R;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CustomEmotionConfig implements EmotionViewConfig {
    @Override
    public int[] arRecordSmallIcons() {
        // A new array is built on each call, so a caller that changes its copy affects no other
        // caller. Index 0 is the gif icon, 1 the photo icon and 2 the video icon.
        return new int[]{
                DrawableResources2.ar_record_gif_small,
                DrawableResources2.ar_record_photo_small,
                DrawableResources2.ar_record_video_small
        };
    }

    @Override
    public int arMaodianId() {
        return DrawableResources2.ar_maodian;
    }

    @Override
    public int materialItemLayout() {
        return LayoutIds5.custom_material_item_normal;
    }

    @Override
    public int[] recordPanelIcons() {
        // Uses the same gif, capture, video order as recordIcons and recordUnfocusedIcons, so one
        // index picks the matching icon from any of these arrays.
        return new int[]{
                DrawableResources2.custom_record_gif_panel,
                DrawableResources2.custom_record_capture_panel,
                DrawableResources2.custom_record_video_panel
        };
    }

    @Override
    public int[] recordUnfocusedIcons() {
        return new int[]{
                DrawableResources2.custom_record_gif_unfocused,
                DrawableResources2.custom_record_capture_unfocused,
                DrawableResources2.custom_record_video_unfocused
        };
    }

    @Override
    public int imeColor() {
        return R.color.common_ime_blue;
    }

    @Override
    public int effectChangeDisableIcon() {
        return DrawableResources2.custom_effect_change_disable;
    }

    @Override
    public int musicOffIcon() {
        return DrawableResources2.custom_music_off;
    }

    @Override
    public int[] recordIcons() {
        return new int[]{
                DrawableResources2.custom_record_gif,
                DrawableResources2.custom_record_capture,
                DrawableResources2.custom_record_video
        };
    }

    @Override
    public int emotionTabLayout() {
        return LayoutIds5.custom_emotion_tab;
    }

    @Override
    public int redColor() {
        return R.color.red;
    }

    @Override
    public int permissionOpenBackground() {
        return DrawableResources2.permission_open_bg;
    }

    @Override
    public int pickImageIcon() {
        return DrawableResources2.custom_pick_image;
    }

    @Override
    public int[] recordUnfocusedPanelIcons() {
        // Same gif, capture, video order as recordPanelIcons. These are the unfocused variants of
        // that array.
        return new int[]{
                DrawableResources2.custom_record_gif_unfocused_panel,
                DrawableResources2.custom_record_capture_unfocused_panel,
                DrawableResources2.custom_record_video_unfocused_panel
        };
    }

    @Override
    public int flipCameraIcon() {
        return DrawableResources2.custom_flip_camera;
    }

    @Override
    public int effectChangeIcon() {
        return DrawableResources2.custom_effect_change;
    }

    @Override
    public int flipCameraDisableIcon() {
        return DrawableResources2.custom_flip_camera_disable;
    }

    @Override
    public int effectChangeSelectedIcon() {
        return DrawableResources2.custom_effect_change_selected;
    }

    @Override
    public int pickImageDisableIcon() {
        return DrawableResources2.custom_pick_image_disable;
    }

    @Override
    public int musicOnIcon() {
        return DrawableResources2.custom_music_on;
    }

    @Override
    public int pickImageBackIcon() {
        return DrawableResources2.custom_pick_image_back;
    }

    @Override
    public ResourceManager createArEmojiStore(Context context) {
        // A new ArEmojiCache is built on every call and is not kept here, so two calls give two
        // separate stores for the given Context.
        AppMethodBeat.i(133887);
        ArEmojiCache cache = new ArEmojiCache(context);
        AppMethodBeat.o(133887);
        return cache;
    }

    @Override
    public int softTypeId() {
        // Fixed ids returned as they stand. Soft, cand and card each get their own value, so no
        // two of these three methods return the same number.
        return 111;
    }

    @Override
    public String softResourcePath() {
        return "soft/emotion/custom";
    }

    @Override
    public int cardTypeId() {
        return 333;
    }

    @Override
    public int candTypeId() {
        return 222;
    }

    @Override
    public String candResourcePath() {
        return "cand/emotion/custom";
    }

    @Override
    public boolean isRemote() {
        return false;
    }
}
