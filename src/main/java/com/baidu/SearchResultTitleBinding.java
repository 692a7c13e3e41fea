/*
 * Binds a search-result title row: inflate loads the layout and passes it to bind, which looks up
 * the two required children by id and wraps root, container and text view in an immutable holder.
 * A missing child makes bind throw NullPointerException naming the absent id.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultTitleBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final ImeTextView textView;

    public LinearLayout getRoot() {
        return this.root;
    }

    public SearchResultTitleBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ImeTextView imeTextView) {
        this.root = linearLayout;
        this.container = linearLayout2;
        this.textView = imeTextView;
    }

    public static SearchResultTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(82217);
        // Inflates with attachToRoot false so layout params still come from the parent, then adds
        // the view itself only when z is true.
        View inflate = layoutInflater.inflate(LayoutIds12.search_result_rv_item_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        SearchResultTitleBinding bind = bind(inflate);
        AppMethodBeat.o(82217);
        return bind;
    }

    public static SearchResultTitleBinding bind(View view) {
        AppMethodBeat.i(82230);
        // i always holds the id being looked up, so the exception names whichever child was
        // missing.
        int i = IdRes.container_right;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = IdRes.text_view_left;
            ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(view, i);
            if (imeTextView != null) {
                // The cast requires the layout's root to be a LinearLayout; any other root type
                // throws ClassCastException.
                SearchResultTitleBinding searchResultTitleBinding = new SearchResultTitleBinding((LinearLayout) view, linearLayout, imeTextView);
                AppMethodBeat.o(82230);
                return searchResultTitleBinding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(82230);
        throw nullPointerException;
    }
}
