package com.baidu;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * A holder with no extra state. Construction fails fast when the item view is null.
 */
public final class ItemViewHolder extends BaseViewHolder {
    public ItemViewHolder(View view) {
        super(checkItemView(view));
        AppMethodBeat.i(97726);
        AppMethodBeat.o(97726);
    }

    // Runs the null check on the parameter before it reaches the super constructor.
    private static View checkItemView(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        return view;
    }

    /** The binder whose root view this holder shows, or null for a plain item view. */
    private BaseViewHolder3<DynamicDataItem> binder;
    private kotlin.jvm.functions.Function1<? super View, kotlin.Unit> onItemClick;

    /**
     * A holder over a dynamic item's binder: it shows the binder's root view and, when
     * {@code onItemClick} is given, each click on it goes there (in place of the binder's own).
     */
    public ItemViewHolder(BaseViewHolder3<DynamicDataItem> binder,
            kotlin.jvm.functions.Function1<? super View, kotlin.Unit> onItemClick) {
        this(binder.getRootView());
        this.binder = binder;
        this.onItemClick = onItemClick;
    }

    /** Binds {@code item} through the binder (nothing without one). */
    public void bind(DynamicDataItem item) {
        if (binder == null) {
            return;
        }
        binder.bind(item);
        if (onItemClick != null) {
            final kotlin.jvm.functions.Function1<? super View, kotlin.Unit> click = onItemClick;
            binder.getRootView().setOnClickListener(v -> click.invoke(v));
        }
    }
}
