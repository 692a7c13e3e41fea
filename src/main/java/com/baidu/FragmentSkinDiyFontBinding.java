package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.input.shop.widget.GlideRecyclerView;
import com.baidu.input.shopbase.widget.ColorSeekBar;
import com.baidu.input_vivo.R;

/**
 * The skin editor's font page: the fonts and, under them, the bar of the labels' colour.
 */
public final class FragmentSkinDiyFontBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final GlideRecyclerView recyclerView;

    @NonNull
    public final ColorSeekBar colorSeekBar;

    private FragmentSkinDiyFontBinding(@NonNull LinearLayout rootView, @NonNull GlideRecyclerView recyclerView,
            @NonNull ColorSeekBar colorSeekBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.colorSeekBar = colorSeekBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSkinDiyFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_skin_diy_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSkinDiyFontBinding((LinearLayout) root,
                (GlideRecyclerView) root.findViewById(R.id.recycler_view),
                (ColorSeekBar) root.findViewById(R.id.color_seek_bar));
    }
}
