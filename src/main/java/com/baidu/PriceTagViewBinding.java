/*
 * Binds the price tag layout to typed fields: the outer ConstraintLayout, an inner left container
 * and five ImeTextView children. inflate builds the view and hands it to bind. bind finds each
 * required child by ID in a fixed order and throws on the first one that is missing.
 */
package com.baidu;

import com.baidu.IdRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PriceTagViewBinding implements ViewBinding {
    /** The outermost view of the layout. */
    private final ConstraintLayout rootView;

    @NonNull
    public final ImeTextView curPrice;

    @NonNull
    public final ImeTextView freeTv;

    @NonNull
    public final ConstraintLayout leftContainer;

    @NonNull
    public final ImeTextView limitedFree;

    @NonNull
    public final ImeTextView originPrice;

    @NonNull
    public final ImeTextView taskFree;


    /**
     * Returns the outer ConstraintLayout that was passed to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public PriceTagViewBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImeTextView curPrice,
            @NonNull ImeTextView freeTv,
            @NonNull ConstraintLayout leftContainer,
            @NonNull ImeTextView limitedFree,
            @NonNull ImeTextView originPrice,
            @NonNull ImeTextView taskFree) {
        this.rootView = root;
        this.curPrice = curPrice;
        this.freeTv = freeTv;
        this.leftContainer = leftContainer;
        this.limitedFree = limitedFree;
        this.originPrice = originPrice;
        this.taskFree = taskFree;
    }



    /**
     * The layout is inflated with attachToRoot false and then added by hand, so the parent's
     * layout params apply to the returned root. parent must be non-null when attachToParent is
     * true.
     */
    @NonNull
    public static PriceTagViewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        AppMethodBeat.i(81002);
        View root = inflater.inflate(LayoutIds12.layout_price_tag_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        PriceTagViewBinding bind = bind(root);
        AppMethodBeat.o(81002);
        return bind;
    }

    @NonNull
    public static PriceTagViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(81010);
        int id;
        // The labelled block lets each failed lookup break out with id set to the missing view's
        // ID. The code after the block turns that ID into a resource name for the exception
        // message.
        missingId: {
            id = IdRes.curPrice;
            ImeTextView curPrice = ViewBindings.findChildViewById(rootView, id);
            if (curPrice == null) {
                break missingId;
            }

            id = IdRes.free_tv;
            ImeTextView freeTv = ViewBindings.findChildViewById(rootView, id);
            if (freeTv == null) {
                break missingId;
            }

            id = IdRes.left_container;
            // findChildViewById returns the type the caller asks for, so a view of another type at
            // this ID would fail with a ClassCastException rather than the missing-view error.
            ConstraintLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = IdRes.limited_free;
            ImeTextView limitedFree = ViewBindings.findChildViewById(rootView, id);
            if (limitedFree == null) {
                break missingId;
            }

            id = IdRes.originPrice;
            ImeTextView originPrice = ViewBindings.findChildViewById(rootView, id);
            if (originPrice == null) {
                break missingId;
            }

            id = IdRes.task_free;
            ImeTextView taskFree = ViewBindings.findChildViewById(rootView, id);
            if (taskFree == null) {
                break missingId;
            }

            // All six children were found, so the root is cast to ConstraintLayout and the binding
            // is built. A root of another type fails here with a ClassCastException.
            PriceTagViewBinding priceTagViewBinding = new PriceTagViewBinding((ConstraintLayout) rootView, curPrice, freeTv, leftContainer, limitedFree, originPrice, taskFree);
            AppMethodBeat.o(81010);
            return priceTagViewBinding;
        }
        // For example, if free_tv is absent, curPrice passes, id stays at IdRes.free_tv, and the
        // message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException rumtimeException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(81010);
        throw rumtimeException;
    }
}
