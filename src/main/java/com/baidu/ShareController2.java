package com.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.input.layout.share.ShareInfo;
import com.baidu.input_vivo.R;

import java.io.File;
import java.io.IOException;

/**
 * The share bar of the large-image preview: a row of buttons (WeChat, QQ, moments, and the ones
 * that callers add, such as save) whose view ids are their positions 0, 1, 2, 3 ..., so that the
 * click listener can tell them apart; and the shares themselves (BaseTask2's platform shares) plus
 * saving the image to the gallery.
 */
public class ShareController2 extends BaseTask2 {
    /**
     * The bar style of the large-image preview; it is the only style, so it selects nothing.
     */
    public static final int SHARE_BAR_STYLE = 0;

    private static final int[] PLATFORM_ICONS = {R.drawable.wechat, R.drawable.qq, R.drawable.moments};

    /**
     * Puts a row (R.id.search_share_list) with the WeChat (id 0), QQ (1) and moments (2) buttons
     * into the parent's R.id.share_bar; each button's clicks go to {@code listener}.
     */
    public void initShareBar(Context context, View parent, View.OnClickListener listener, boolean vertical, int style) {
        LinearLayout bar = (LinearLayout) parent.findViewById(R.id.share_bar);
        if (bar == null) {
            return;
        }
        LinearLayout row = new LinearLayout(context);
        row.setId(R.id.search_share_list);
        row.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        bar.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        for (int icon : PLATFORM_ICONS) {
            addButton(context, row, listener, icon);
        }
    }

    /** Adds a button with the drawable to the row; its id is its position in the row. */
    public void addButton(Context context, LinearLayout row, View.OnClickListener listener, int drawableRes) {
        if (row == null) {
            return;
        }
        ImageView button = new ImageView(context);
        button.setId(row.getChildCount());
        button.setImageResource(drawableRes);
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        button.setOnClickListener(listener);
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
    }

    /**
     * Saves the info's animation (as a gif) or else its image (as a png) to the gallery. Returns
     * false when there is no such file or the copy fails.
     */
    public boolean saveImage(ShareInfo info) {
        if (info == null) {
            return false;
        }
        boolean gif = !TextUtils.isEmpty(info.getAnimationPath());
        String path = gif ? info.getAnimationPath() : info.getImagePath();
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return false;
        }
        try {
            if (gif) {
                return FileProviderUtil.saveToGallery(path, Md5Utils.md5(path) + SkinResourcePaths.extensions[22], "image/gif");
            }
            return FileProviderUtil.saveToGallery(path, Md5Utils.md5(path) + SkinResourcePaths.extensions[4], "image/png");
        } catch (IOException e) {
            return false;
        }
    }
}
