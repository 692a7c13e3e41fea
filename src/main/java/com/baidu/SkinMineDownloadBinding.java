package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.input_vivo.R;

/**
 * View binding of the downloaded-skins tab of "my skins" ({@code fragment_skin_mine_download}): a
 * LinearLayout root holding the skins' grid.
 */
public final class SkinMineDownloadBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public SkinMineDownloadBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates detached; the caller attaches the root. */
    public static SkinMineDownloadBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /** Inflates with the parent's layout params, adding the root to it when asked. */
    public static SkinMineDownloadBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.fragment_skin_mine_download, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Binds an inflated view; a missing recycler_view child is reported by its resource name. */
    public static SkinMineDownloadBinding bind(View view) {
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new SkinMineDownloadBinding((LinearLayout) view, recyclerView);
    }
}
