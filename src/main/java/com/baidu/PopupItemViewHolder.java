/*
 * Wraps one popup item view in an ItemViewHolder6; itemView goes to the Preconditions4 check only
 * after the superclass constructor has received it.
 */
package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class PopupItemViewHolder extends ItemViewHolder6 {

    public PopupItemViewHolder(View itemView) {
        super(itemView);

        Preconditions4.checkParameterNotNull(itemView, "itemView");
        AppMethodBeat.i(122145);
        AppMethodBeat.o(122145);
    }

}
