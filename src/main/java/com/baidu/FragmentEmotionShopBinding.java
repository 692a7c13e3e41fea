/*
 * Binds the fragment_emotion_shop layout. inflate builds the view tree, then bind finds the app
 * bar, settings image and search text view by id and keeps them with the root in final fields.
 * bind fails fast: the first required child that is absent stops the lookup and raises a
 * NullPointerException naming that id's resource. The root must be a CoordinatorLayout or the cast
 * throws.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEmotionShopBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout rootView;
    public final ImageView settingsImage;
    public final ImeTextView searchEditText;

    public FragmentEmotionShopBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout2, ImageView imageView, ImeTextView imeTextView) {
        this.rootView = coordinatorLayout;
        this.appBarLayout = appBarLayout2;
        this.settingsImage = imageView;
        this.searchEditText = imeTextView;
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    public static FragmentEmotionShopBinding inflate(LayoutInflater layoutInflater) {
        AppMethodBeat.i(10183);
        FragmentEmotionShopBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(10183);
        return inflate;
    }

    public static FragmentEmotionShopBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(10188);
        // The view is always inflated detached and added by hand only when z is true. Passing z as
        // true with a null viewGroup throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.fragment_emotion_shop, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        FragmentEmotionShopBinding bind = bind(inflate);
        AppMethodBeat.o(10188);
        return bind;
    }

    public static FragmentEmotionShopBinding bind(View view) {
        AppMethodBeat.i(10203);
        // i always holds the id currently being looked up, so the error after the nested checks
        // names the first missing view. For example, it names image_settings when the app bar is
        // found but the image is not.
        int i = R.id.app_bar_layout;
        AppBarLayout appBarLayout2 = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout2 != null) {
            i = R.id.image_settings;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.search_edit_text;
                ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(view, i);
                if (imeTextView != null) {
                    FragmentEmotionShopBinding fragmentEmotionShopBinding = new FragmentEmotionShopBinding((CoordinatorLayout) view, appBarLayout2, imageView, imeTextView);
                    AppMethodBeat.o(10203);
                    return fragmentEmotionShopBinding;
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(10203);
        throw nullPointerException;
    }
}
