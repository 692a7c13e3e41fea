/*
 * View binding for a search-result row holding two emoticon containers with a spacer between them.
 * inflate inflates the row layout, optionally attaches it to the parent, then calls bind. bind
 * looks up the three required child views by id and wraps them, with the root, in a binding
 * object. If a child is missing, bind throws a NullPointerException naming that view's resource.
 */
package com.baidu;

import androidx.viewbinding.ViewBindings;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import androidx.viewbinding.ViewBinding;

public final class SearchResultEmoticonItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout containerLeft;

    public final FrameLayout containerRight;

    public final View marginBetween;

    public SearchResultEmoticonItemBinding(LinearLayout rootView,
                                           FrameLayout containerLeft, FrameLayout containerRight,
                                           View marginBetween) {
        this.rootView = rootView;
        this.containerLeft = containerLeft;
        this.containerRight = containerRight;
        this.marginBetween = marginBetween;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SearchResultEmoticonItemBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(81773);
        // Inflates with attachToParent false so the inflater returns the row itself, not the
        // parent; the row is then added by hand when requested.
        View root = inflater.inflate(LayoutIds12.search_result_rv_item_emoticon, parent, false);
        // A null parent with attachToParent true fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        SearchResultEmoticonItemBinding binding = bind(root);
        AppMethodBeat.o(81773);
        return binding;
    }

    public static SearchResultEmoticonItemBinding bind(View rootView) {
        AppMethodBeat.i(81783);
        int id;
        // Each lookup stores its id before searching, so on a miss the block breaks out and the
        // code below reports exactly the id that was not found.
        missingId:
        {
            id = IdRes.container_left;
            FrameLayout containerLeft = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLeft == null) {
                break missingId;
            }

            id = IdRes.container_right;
            FrameLayout containerRight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerRight == null) {
                break missingId;
            }

            id = IdRes.margin_between;
            View marginBetween = ViewBindings.findChildViewById(rootView, id);
            if (marginBetween == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view of another type throws
            // ClassCastException after all the children have been found.
            SearchResultEmoticonItemBinding binding = new SearchResultEmoticonItemBinding (
            (LinearLayout) rootView, containerLeft, containerRight, marginBetween);
            AppMethodBeat.o(81783);
            return binding;
        }
        // Resolves the id to its full resource name, in the package:id/container_right form, for
        // the error message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException(("Missing required view with ID: ".concat(missingId)));
        AppMethodBeat.o(81783);
        throw nullPointerException;
    }
}
