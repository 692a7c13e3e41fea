package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.input.shopbase.widget.ImeShopLoadingLayout;
import com.baidu.input_vivo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for one skin ranking tab (fragment_skin_rank_item): the loading layout, which is
 * the root, and the list of skins inside its load-more layout.
 */
public final class SkinRankItemBinding implements ViewBinding {
    public final ImeShopLoadingLayout loading;
    public final SmartRefreshLayout refresh;
    public final RecyclerView recycler;

    public SkinRankItemBinding(ImeShopLoadingLayout loading, SmartRefreshLayout refresh, RecyclerView recycler) {
        this.loading = loading;
        this.refresh = refresh;
        this.recycler = recycler;
    }

    @Override
    public ImeShopLoadingLayout getRoot() {
        return loading;
    }

    public static SkinRankItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_skin_rank_item, null, false));
    }

    public static SkinRankItemBinding bind(View rootView) {
        int id = R.id.refresh;
        SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
        if (refresh != null) {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler != null) {
                return new SkinRankItemBinding((ImeShopLoadingLayout) rootView, refresh, recycler);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
