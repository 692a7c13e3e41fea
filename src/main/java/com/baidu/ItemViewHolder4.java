/*
 * RecyclerView holder in which a ViewBinder2 supplies the row view and fills it from a
 * DynamicDataItem. Taps on that view can optionally be routed to a Kotlin callback.
 */
package com.baidu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ItemViewHolder4 extends RecyclerView.ViewHolder {
    public final ViewBinder2<DynamicDataItem> delegate;
    public final Function1<View, Unit> clickListener;

    public ItemViewHolder4(ViewBinder2<DynamicDataItem> delegate2, Function1<? super View, Unit> clickListener2) {
        // The binder's view becomes itemView, so it must exist before this holder is built.
        super(delegate2.getView());
        AppMethodBeat.i(125165);
        this.delegate = delegate2;
        this.clickListener = (Function1<View, Unit>) clickListener2;
        AppMethodBeat.o(125165);
    }

    public final ViewBinder2<DynamicDataItem> getDelegate() {
        return this.delegate;
    }

    /**
     * The click handler is installed again on every bind. When no listener was given, the view's
     * existing listener is left as it is.
     */
    public final void bind(DynamicDataItem itemModel) {
        AppMethodBeat.i(125176);
        this.delegate.bind(itemModel);
        if (this.clickListener != null) {
            View view = this.delegate.getView();
            Function1<View, Unit> cb = this.clickListener;
            view.setOnClickListener(cb == null ? null : v -> invokeClick(cb, v));
            // Long clicks are turned off only when a click listener is present.
            this.delegate.getView().setLongClickable(false);
        }
        AppMethodBeat.o(125176);
    }

    public static final void invokeClick(Function1<? super View, Unit> listener, View view) {
        AppMethodBeat.i(125181);
        listener.invoke(view);
        AppMethodBeat.o(125181);
    }
}
