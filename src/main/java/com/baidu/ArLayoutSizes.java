package com.baidu;

import android.content.Context;

import com.baidu.input_vivo.R;

/**
 * The kinds of the AR emoji and of the AR lists' cells, and the AR maker's heights in pixels: the camera view ({@link R.dimen#ar_armake_camera_height}),
 * the material row under it, the category bar, and the panel they make, with one row (normal) or
 * with the live photo's two rows (live photo).
 */
public class ArLayoutSizes {
    /** The kinds of an AR emoji as the maker records it: an animated picture, a picture, a video. */
    public static final int TYPE_GIF = EffectView.RECORD_TYPE_GIF;
    public static final int TYPE_IMAGE = EffectView.RECORD_TYPE_IMAGE;
    public static final int TYPE_VIDEO = EffectView.RECORD_TYPE_VIDEO;
    /** The AR lists' cells: a picture's, and a video's (with its sound switch). */
    public static final int IMAGE_TYPE = TYPE_IMAGE;
    public static final int VIDEO_TYPE = TYPE_VIDEO;

    public static int listHeight;
    public static int normalHeight;
    public static int panelHeight;
    public static int livePhotoHeight;

    static {
        Context context = AppContext.getContext();
        int camera = context.getResources().getDimensionPixelSize(R.dimen.ar_armake_camera_height);
        int tabBar = DisplayUtils3.dpToPx(44.0f);
        listHeight = DisplayUtils3.dpToPx(72.0f);
        normalHeight = camera + listHeight + tabBar;
        panelHeight = normalHeight;
        livePhotoHeight = camera + 2 * listHeight;
    }
}
