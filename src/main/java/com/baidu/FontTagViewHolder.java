/*
 * View holder for font tag rows that adds nothing to ItemViewHolder6 beyond a non-null check on
 * the item view after the super call.
 */
package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class FontTagViewHolder extends ItemViewHolder6 {
    public FontTagViewHolder(View view) {
        super(view);
        Preconditions4.checkNotNullParameter(view, "itemView");
        AppMethodBeat.i(122123);
        AppMethodBeat.o(122123);
    }
}
