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
}
