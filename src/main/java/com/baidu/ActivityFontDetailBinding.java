/*
 * Builds a typed handle for the font detail activity layout, either by inflating the layout
 * resource or by binding a view that is already inflated. Both inflate overloads end in bind. bind
 * looks up the fragment container, the loading layout and the title bar by id, and throws a
 * NullPointerException naming the first one it cannot find. The root and the two shop widgets are
 * kept as public final fields.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.ImeShopAppBar;
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.baidu.input_vivo.R;

public final class ActivityFontDetailBinding implements ViewBinding
{
    public final ConstraintLayout rootView;
    public final ImeShopLoadingLayout loadingLayout;
    public final ImeShopAppBar titleBar;

    public ActivityFontDetailBinding(ConstraintLayout paramConstraintLayout, FragmentContainerView paramFragmentContainerView, ImeShopLoadingLayout paramImeShopLoadingLayout, ImeShopAppBar paramImeShopAppBar)
    {
        this.rootView = paramConstraintLayout;
        this.loadingLayout = paramImeShopLoadingLayout;
        this.titleBar = paramImeShopAppBar;
    }

    /**
     * The lookups run in a fixed order, and i is overwritten before each one. When a lookup
     * returns null, control falls out of the nested ifs with i still holding that view's id. For
     * example, a missing loading view gives "Missing required view with ID: " followed by the
     * resource name of R.id.loading. The root is cast to ConstraintLayout, so a layout with any
     * other root type throws ClassCastException.
     */
    public static ActivityFontDetailBinding bind(View paramView)
    {
        AppMethodBeat.i(17991);
        int i = R.id.fragment_container;
        FragmentContainerView localFragmentContainerView = (FragmentContainerView)ViewBindings.findChildViewById(paramView, i);
        if (localFragmentContainerView != null)
        {
            i = R.id.loading;
            ImeShopLoadingLayout localImeShopLoadingLayout = (ImeShopLoadingLayout)ViewBindings.findChildViewById(paramView, i);
            if (localImeShopLoadingLayout != null)
            {
                i = R.id.title_bar;
                ImeShopAppBar localImeShopAppBar = (ImeShopAppBar)ViewBindings.findChildViewById(paramView, i);
                if (localImeShopAppBar != null)
                {
                    ActivityFontDetailBinding binding = new ActivityFontDetailBinding((ConstraintLayout)paramView, localFragmentContainerView, localImeShopLoadingLayout, localImeShopAppBar);
                    AppMethodBeat.o(17991);
                    return binding;
                }
            }
        }
        String str = paramView.getResources().getResourceName(i);
        NullPointerException localNullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        // The tracing exit call runs before the throw, so the i/o pair stays balanced on the
        // failure path as well.
        AppMethodBeat.o(17991);
        throw localNullPointerException;
    }

    public static ActivityFontDetailBinding inflate(LayoutInflater paramLayoutInflater)
    {
        AppMethodBeat.i(17951);
        ActivityFontDetailBinding binding = inflate(paramLayoutInflater, null, false);
        AppMethodBeat.o(17951);
        return binding;
    }

    public static ActivityFontDetailBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
    {
        AppMethodBeat.i(17966);
        // Inflates with attachToRoot false and adds the view by hand only when paramBoolean is
        // true. paramViewGroup may therefore be null unless attaching is requested.
        View view = paramLayoutInflater.inflate(R.layout.activity_font_detail, paramViewGroup, false);
        if (paramBoolean) {
            paramViewGroup.addView(view);
        }
        ActivityFontDetailBinding binding = bind(view);
        AppMethodBeat.o(17966);
        return binding;
    }

    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }
}
