/*
 * Static factory that builds a DraggableGridItemView from a context, a logo menu item and its icon
 * painter, with trace markers around the construction.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.reconstruction.DraggableGridItemView;

public class DraggableGridItemFactory {

    public static DraggableGridItemView create(
            Context context,
            LogoMenuItem2 menuItem2,
            LogoMenuIconPainter logoMenuIconPainter) {
        AppMethodBeat.i(77871);
        final DraggableGridItemView itemView = new DraggableGridItemView(context, menuItem2, logoMenuIconPainter);
        AppMethodBeat.o(77871);
        return itemView;
    }

}
