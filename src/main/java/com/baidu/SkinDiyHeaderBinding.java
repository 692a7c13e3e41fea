package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.input_vivo.R;

/**
 * A group title of the skin editor's option lists; the layout root is the title itself.
 */
public final class SkinDiyHeaderBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView title;

    private SkinDiyHeaderBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
        this.title = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SkinDiyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_skin_diy_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SkinDiyHeaderBinding((TextView) root);
    }
}
