/*
 * View binding for the emotion-trial fragment layout: inflate builds the view tree and bind looks
 * up its required children by id, returning a binding that exposes the ConstraintLayout root and
 * the ImeEditText.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.input.layout.widget.ImeEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.baidu.input_vivo.R;

public final class FragmentEmotionTrialBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImeEditText editText;

    public FragmentEmotionTrialBinding(ConstraintLayout rootView_,
        FrameLayout editLayout_, ImeEditText editText_) {
        rootView = rootView_;
        editText = editText_;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentEmotionTrialBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent; attaching
        // is then done by addView.
        View root = inflater.inflate(R.layout.fragment_emotion_trial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEmotionTrialBinding bind(View rootView_) {
        // id keeps the view id that could not be found
        int id;
        // Each failed lookup leaves this labelled block with id still naming the missing view,
        // e.g. no edit_text child leaves id = R.id.edit_text for the message below.
        missingId: {
            id = R.id.edit_layout;
            FrameLayout editLayout_ = (FrameLayout) ViewBindings.findChildViewById(rootView_, id);
            if (editLayout_ == null) {
                break missingId;
            }

            id = R.id.edit_text;
            ImeEditText editText_ = (ImeEditText) ViewBindings.findChildViewById(rootView_, id);
            if (editText_ == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentEmotionTrialBinding((ConstraintLayout) rootView_, editLayout_, editText_);
        }
        String missingId_ = rootView_.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId_));
    }
}
