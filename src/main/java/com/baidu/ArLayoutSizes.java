package com.baidu;

import android.content.Context;

import com.baidu.input_vivo.R;

/**
 * The AR maker's heights in pixels: the camera view ({@link R.dimen#ar_armake_camera_height}),
 * the material row under it, the category bar, and the panel they make, with one row (normal) or
 * with the live photo's two rows (live photo).
 */
public class ArLayoutSizes {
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
