package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.baidu.input_vivo.R;

/**
 * View binding of one word of the shop search's recommendations (layout search_recommend_item):
 * the word and its hot badge.
 */
public final class SearchRecommendItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View badge;

    public SearchRecommendItemBinding(@NonNull FrameLayout root) {
        this.root = root;
        this.textView = root.findViewById(R.id.text_view);
        this.badge = root.findViewById(R.id.badge);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return new SearchRecommendItemBinding((FrameLayout) inflater.inflate(R.layout.search_recommend_item, null, false));
    }
}
