package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.baidu.input_vivo.R;

/**
 * View binding for a row of the user's packs (item_emotion_pack): the check mark and its area,
 * the row's click area, the pack's icon with its type mark, its title and the drag handle.
 */
public final class ItemEmotionPackBinding implements ViewBinding {
    public final View rootView;
    public final ImageView checkImageView;
    public final View checkIcon;
    public final View clickArea;
    public final ImageView iconImageView;
    public final TextView typeText;
    public final TextView titleText;

    public ItemEmotionPackBinding(View rootView, ImageView checkImageView, View checkIcon, View clickArea,
            ImageView iconImageView, TextView typeText, TextView titleText) {
        this.rootView = rootView;
        this.checkImageView = checkImageView;
        this.checkIcon = checkIcon;
        this.clickArea = clickArea;
        this.iconImageView = iconImageView;
        this.typeText = typeText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemEmotionPackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_emotion_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemEmotionPackBinding bind(View rootView) {
        return new ItemEmotionPackBinding(rootView, rootView.findViewById(R.id.check_image_view),
                rootView.findViewById(R.id.check_icon), rootView.findViewById(R.id.click_area),
                rootView.findViewById(R.id.icon_image_view), rootView.findViewById(R.id.type_text),
                rootView.findViewById(R.id.title_text));
    }
}
