/*
 * Binds a layout whose root is a FrameLayout holding an ImageView with id background and a Banner
 * with id banner, and exposes the three views as final fields. inflate builds the view tree and
 * passes it to bind, which looks up the two children and fails at once if either is absent.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.youth.banner.Banner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DynamicModuleSwiperBinding implements ViewBinding {
    public final ImageView background;
    public final Banner banner;
    public final FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public DynamicModuleSwiperBinding(FrameLayout frameLayout, ImageView imageView, Banner banner) {
        this.rootView = frameLayout;
        this.background = imageView;
        this.banner = banner;
    }

    public static DynamicModuleSwiperBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(79467);
        // Inflated with attachToRoot false, so the returned view is always the inflated root;
        // attaching is done by hand below, which needs a non-null viewGroup when attachToParent is
        // true.
        View inflate = layoutInflater.inflate(LayoutIds12.dynamic_module_swiper, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        DynamicModuleSwiperBinding bind = bind(inflate);
        AppMethodBeat.o(79467);
        return bind;
    }

    public static DynamicModuleSwiperBinding bind(View view) {
        AppMethodBeat.i(79472);
        int id = IdRes.background;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            int bannerId = IdRes.banner;
            Banner banner = (Banner) ViewBindings.findChildViewById(view, bannerId);
            if (banner != null) {
                DynamicModuleSwiperBinding dynamicModuleSwiperBinding = new DynamicModuleSwiperBinding((FrameLayout) view, imageView, banner);
                AppMethodBeat.o(79472);
                return dynamicModuleSwiperBinding;
            }
            // Records which lookup failed so the exception can name it: if background exists but
            // banner does not, id becomes bannerId and the message names the banner resource.
            id = bannerId;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(79472);
        throw nullPointerException;
    }
}
