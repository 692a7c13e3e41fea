/*
 * Binds the sticker collection fragment layout. `inflate` inflates it and attaches it to the
 * parent only on request, then calls `bind`. `bind` looks up the bottom bar, loading layout and
 * recycler view by id and builds the binding around the root `FrameLayout`. If any of the three is
 * missing, it throws a `NullPointerException` naming the first missing id.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StickerCollectionBinding implements ViewBinding {
    public final TextActionBinding bottomBar;
    public final ImeShopLoadingLayout loadingLayout;
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;

    public StickerCollectionBinding(FrameLayout frameLayout, TextActionBinding textActionBinding, ImeShopLoadingLayout imeShopLoadingLayout, RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.bottomBar = textActionBinding;
        this.loadingLayout = imeShopLoadingLayout;
        this.recyclerView = recyclerView;
    }

    public static StickerCollectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(76567);
        // Inflated without attaching, then added by hand when `z` is true, so that `bind` always
        // works on the inflated root.
        View inflate = layoutInflater.inflate(R.layout.fragment_sticker_collection, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        StickerCollectionBinding bind = bind(inflate);
        AppMethodBeat.o(76567);
        return bind;
    }

    public static StickerCollectionBinding bind(View view) {
        AppMethodBeat.i(76588);
        // `i` holds the id currently being looked up, so the exception below names the first child
        // that was not found.
        int i = R.id.bottom_bar;
        View findChildView = ViewBindings.findChildViewById(view, i);
        if (findChildView != null) {
            TextActionBinding bind = TextActionBinding.bind(findChildView);
            i = R.id.loading_layout;
            ImeShopLoadingLayout imeShopLoadingLayout = (ImeShopLoadingLayout) ViewBindings.findChildViewById(view, i);
            if (imeShopLoadingLayout != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    // The root view must be a `FrameLayout`; any other root throws
                    // `ClassCastException`.
                    StickerCollectionBinding stickerCollectionBinding = new StickerCollectionBinding((FrameLayout) view, bind, imeShopLoadingLayout, recyclerView);
                    AppMethodBeat.o(76588);
                    return stickerCollectionBinding;
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(76588);
        throw nullPointerException;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
