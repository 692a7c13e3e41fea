package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.input.layout.widget.ImeEditText;
import com.baidu.input.shopbase.widget.ShareWidget;
import com.baidu.input_vivo.R;

/**
 * Binding for the fragment_skin_trial layout: the trial's edit box, the share bar and the ad slot
 * in a scroll view.
 */
public final class FragmentSkinTrialBinding implements ViewBinding {
    public final ScrollView rootView;

    public final ImeEditText etHint;

    public final LinearLayout shareBar;

    public final TextView shareTitle;

    public final ShareWidget shareWidget;

    public final FrameLayout adContainer;

    public final ScrollView scrollContainer;

    public FragmentSkinTrialBinding(ScrollView rootView_, ImeEditText etHint_, LinearLayout shareBar_,
            TextView shareTitle_, ShareWidget shareWidget_, FrameLayout adContainer_) {
        rootView = rootView_;
        etHint = etHint_;
        shareBar = shareBar_;
        shareTitle = shareTitle_;
        shareWidget = shareWidget_;
        adContainer = adContainer_;
        scrollContainer = rootView_;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentSkinTrialBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_skin_trial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSkinTrialBinding bind(View rootView_) {
        int id;
        missingId: {
            id = R.id.et_hint;
            ImeEditText etHint_ = ViewBindings.findChildViewById(rootView_, id);
            if (etHint_ == null) {
                break missingId;
            }
            id = R.id.share_bar;
            LinearLayout shareBar_ = ViewBindings.findChildViewById(rootView_, id);
            if (shareBar_ == null) {
                break missingId;
            }
            id = R.id.share_title;
            TextView shareTitle_ = ViewBindings.findChildViewById(rootView_, id);
            if (shareTitle_ == null) {
                break missingId;
            }
            id = R.id.share_widget;
            ShareWidget shareWidget_ = ViewBindings.findChildViewById(rootView_, id);
            if (shareWidget_ == null) {
                break missingId;
            }
            id = R.id.ad_container;
            FrameLayout adContainer_ = ViewBindings.findChildViewById(rootView_, id);
            if (adContainer_ == null) {
                break missingId;
            }
            return new FragmentSkinTrialBinding((ScrollView) rootView_, etHint_, shareBar_, shareTitle_,
                    shareWidget_, adContainer_);
        }
        String missingId_ = rootView_.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId_));
    }
}
