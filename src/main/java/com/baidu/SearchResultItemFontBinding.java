/*
 * View binding for the search_result_rv_item_font layout: a LinearLayout root holding left and
 * right FrameLayout containers. inflate() creates the view tree and hands it to bind(). bind()
 * finds both children by id and fails naming the first one that is missing.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultItemFontBinding implements ViewBinding {
    /**
     * The root passed to bind(), cast to LinearLayout, and returned by getRoot().
     */
    public final LinearLayout rootView;

    public final FrameLayout containerLeft;

    public final FrameLayout containerRight;

    public SearchResultItemFontBinding(LinearLayout linearLayout, FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = linearLayout;
        this.containerLeft = frameLayout;
        this.containerRight = frameLayout2;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflated with attachToRoot false and added by hand only when z is true. viewGroup must be
     * non-null in that case.
     */
    public static SearchResultItemFontBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(81821);
        View inflate = layoutInflater.inflate(LayoutIds.search_result_rv_item_font, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        SearchResultItemFontBinding bind = bind(inflate);
        AppMethodBeat.o(81821);
        return bind;
    }

    /**
     * container_left is looked up first, then container_right. The root view must be a
     * LinearLayout for the cast to succeed.
     */
    public static SearchResultItemFontBinding bind(View view) {
        AppMethodBeat.i(81835);
        int i = ViewIds.container_left;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = ViewIds.container_right;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout2 != null) {
                SearchResultItemFontBinding searchResultItemFontBinding = new SearchResultItemFontBinding((LinearLayout) view, frameLayout, frameLayout2);
                AppMethodBeat.o(81835);
                return searchResultItemFontBinding;
            }
        }
        // i still holds the id of the failed lookup. For example, a missing right container puts
        // the resource name of ViewIds.container_right into the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(81835);
        throw nullPointerException;
    }
}
