package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.input_vivo.R;

/**
 * View binding of the shop search's recommendations (layout search_recommend_view): the words
 * searched before with their clear button, the hot words and the colours.
 */
public final class SearchRecommendViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout historySection;
    @NonNull
    public final LinearLayout historyContainer;
    @NonNull
    public final TextView clearButton;
    @NonNull
    public final LinearLayout hotSection;
    @NonNull
    public final LinearLayout hotContainer;
    @NonNull
    public final LinearLayout colorSection;
    @NonNull
    public final RecyclerView colorList;

    public SearchRecommendViewBinding(@NonNull LinearLayout root) {
        this.root = root;
        this.historySection = root.findViewById(R.id.history_section);
        this.historyContainer = root.findViewById(R.id.history_container);
        this.clearButton = root.findViewById(R.id.clear_button);
        this.hotSection = root.findViewById(R.id.hot_section);
        this.hotContainer = root.findViewById(R.id.hot_container);
        this.colorSection = root.findViewById(R.id.color_section);
        this.colorList = root.findViewById(R.id.color_list);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchRecommendViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.search_recommend_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new SearchRecommendViewBinding((LinearLayout) view);
    }
}
