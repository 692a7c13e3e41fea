package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.input.shopbase.widget.ImeShopAppBar;

/**
 * The views of the DIY skin upload screen (layout activity_skin_upload): the app bar, the skin's
 * name, the contribute check box with the agreement link, the ad and the upload button.
 */
public final class ActivitySkinUploadBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImeShopAppBar appBar;
    public final EditText skinNameEditText;
    public final LinearLayout radioContainer;
    public final ImageView radioImage;
    public final TextView agreementText;
    public final FrameLayout adContainer;
    public final ImageView adImageView;
    public final VideoView adVideoView;
    public final Button uploadButton;

    public ActivitySkinUploadBinding(LinearLayout rootView, ImeShopAppBar appBar, EditText skinNameEditText,
            LinearLayout radioContainer, ImageView radioImage, TextView agreementText, FrameLayout adContainer,
            ImageView adImageView, VideoView adVideoView, Button uploadButton) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.skinNameEditText = skinNameEditText;
        this.radioContainer = radioContainer;
        this.radioImage = radioImage;
        this.agreementText = agreementText;
        this.adContainer = adContainer;
        this.adImageView = adImageView;
        this.adVideoView = adVideoView;
        this.uploadButton = uploadButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySkinUploadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySkinUploadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_skin_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of root; a missing view throws NullPointerException naming its id. */
    public static ActivitySkinUploadBinding bind(View root) {
        int[] ids = {R.id.app_bar, R.id.skin_name_edit_text, R.id.radio_container, R.id.radio_image,
                R.id.agreement_text, R.id.ad_container, R.id.ad_image_view, R.id.ad_video_view, R.id.upload_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + root.getResources().getResourceName(ids[i]));
            }
        }
        return new ActivitySkinUploadBinding((LinearLayout) root, (ImeShopAppBar) views[0], (EditText) views[1],
                (LinearLayout) views[2], (ImageView) views[3], (TextView) views[4], (FrameLayout) views[5],
                (ImageView) views[6], (VideoView) views[7], (Button) views[8]);
    }
}
