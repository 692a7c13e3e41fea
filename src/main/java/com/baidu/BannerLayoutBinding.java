/*
 * View binding for the dynamic module banner layout. inflate builds the view tree and passes it to
 * bind, which finds the required banner child and pairs it with the ConstraintLayout root. If the
 * banner child is missing, bind throws a NullPointerException that names the resource id, so the
 * layout and this binding must stay in sync.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.youth.banner.Banner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Banner banner;

    public BannerLayoutBinding(ConstraintLayout constraintLayout, Banner banner) {
        this.rootView = constraintLayout;
        this.banner = banner;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BannerLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(78980);
        // Inflates without attaching, so the parent only supplies layout params. The view is
        // attached explicitly below when z is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds12.dynamic_module_banner, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        BannerLayoutBinding bind = bind(inflate);
        AppMethodBeat.o(78980);
        return bind;
    }

    public static BannerLayoutBinding bind(View view) {
        AppMethodBeat.i(78989);
        Banner banner = (Banner) ViewBindings.findChildViewById(view, IdRes.banner);
        if (banner == null) {
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.banner)));
            AppMethodBeat.o(78989);
            throw nullPointerException;
        }
        // The cast assumes the bound view is the layout's ConstraintLayout root.
        BannerLayoutBinding bannerLayoutBinding = new BannerLayoutBinding((ConstraintLayout) view, banner);
        AppMethodBeat.o(78989);
        return bannerLayoutBinding;
    }
}
