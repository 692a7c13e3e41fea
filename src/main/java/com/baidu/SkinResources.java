package com.baidu;

import com.baidu.input_vivo.R;

public class SkinResources {
    /**
     * The arrays are parallel: index i is the same skin in each, so add or reorder entries in all
     * four together.
     */
    public static final int[] previewIds = {R.drawable.skin_white_preview, R.drawable.skin_black_preview, R.drawable.skin_indigo_share, R.drawable.skin_sakura_share};
    public static final int[] boxIds = {R.drawable.skin_white_box, R.drawable.skin_black_box, R.drawable.skin_indigo_box, R.drawable.skin_sakura_box};
    public static final int[] iconIds = {R.drawable.skin_white_icon, R.drawable.skin_black_icon, R.drawable.skin_indigo_icon, R.drawable.skin_sakura_icon};
    public static final String[] names = {"White", "Black", "Indigo", "sakura"};

    static {
        String[] lowerNames = {"white", "black", "indigo", "sakura"};
    }
    /** Drawable kinds that skinned controls ask for by number: 5 a radio button. */
    public static final int DRAWABLE_RADIO = 5;
    /**
     * Drawable kind 9: the handle of the float edit box in dark mode. It is drawn with
     * {@code minieditadjust_force} (the handle drawn over the mini map).
     */
    public static final int DRAWABLE_EDIT_HANDLE_DARK = 9;
    /** Background kinds: 7 a dialog's cancel button, 8 its confirm button. */
    public static final int BACKGROUND_DIALOG_CANCEL = 7;
    public static final int BACKGROUND_DIALOG_CONFIRM = 8;

    /** The drawable of the skinned control of that kind (0 for a kind without one). */
    public static int getDrawableId(int kind) {
        switch (kind) {
            case DRAWABLE_RADIO:
                return R.drawable.skin_radio_button;
            case DRAWABLE_EDIT_HANDLE_DARK:
                return R.drawable.minieditadjust_force;
            default:
                return 0;
        }
    }

    /** The background of the skinned button of that kind (0 for a kind without one). */
    public static int getBackgroundRes(int kind) {
        switch (kind) {
            case BACKGROUND_DIALOG_CANCEL:
                return R.drawable.skin_dialog_button_cancel;
            case BACKGROUND_DIALOG_CONFIRM:
                return R.drawable.skin_dialog_button_confirm;
            default:
                return 0;
        }
    }

    /** Resource kind 18: the background of a skinned download button. */
    public static final int BACKGROUND_DOWNLOAD_BUTTON = 18;

    /** The resource of the skinned element of that kind (0 for a kind without one). */
    public static int getResId(int kind) {
        switch (kind) {
            case BACKGROUND_DOWNLOAD_BUTTON:
                return R.drawable.guide_btef_skin;
            default:
                return 0;
        }
    }
}
