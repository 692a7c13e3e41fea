/*
 * View binding for the bottom share dialog layout. inflate creates the layout view and passes it
 * to bind, which finds the share widget and the title view by ID under that root and wraps all
 * three in a holder of final fields. If a required child cannot be found, bind throws rather than
 * returning a partial binding.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.ShareWidget;
import com.baidu.input_vivo.R;

public final class DialogBottomShareBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ShareWidget shareWidget;
    public final ImeTextView title;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public DialogBottomShareBinding(LinearLayout linearLayout, ShareWidget shareWidget, ImeTextView imeTextView) {
        this.rootView = linearLayout;
        this.shareWidget = shareWidget;
        this.title = imeTextView;
    }

    public static DialogBottomShareBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(78852);
        // Inflates without attaching, so the returned view is the layout root itself, then adds it
        // to viewGroup only when asked; viewGroup may be null only when attachToParent is false.
        View root = layoutInflater.inflate(R.layout.dialog_bottom_share, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        DialogBottomShareBinding binding = bind(root);
        AppMethodBeat.o(78852);
        return binding;
    }

    /**
     * view must be the layout's root LinearLayout, or the cast at construction throws
     * ClassCastException.
     */
    public static DialogBottomShareBinding bind(View view) {
        int i;
        AppMethodBeat.i(78863);
        ShareWidget shareWidget = (ShareWidget) ViewBindings.findChildViewById(view, R.id.share_widget);
        if (shareWidget != null) {
            ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(view, R.id.title);
            if (imeTextView != null) {
                DialogBottomShareBinding dialogBottomShareBinding = new DialogBottomShareBinding((LinearLayout) view, shareWidget, imeTextView);
                AppMethodBeat.o(78863);
                return dialogBottomShareBinding;
            }
            // i records which ID was not found so the exception message names that resource, e.g.
            // title when the share widget was found but the title was not.
            i = R.id.title;
        } else {
            i = R.id.share_widget;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(78863);
        throw nullPointerException;
    }
}
