/*
 * View holder for a shop item that adds nothing to ItemViewHolder6 beyond its constructor.
 */
package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ShopItemViewHolder2 extends ItemViewHolder6 {

    public ShopItemViewHolder2(View itemView) {
        super(itemView);
        AppMethodBeat.i(122209);
        AppMethodBeat.o(122209);
    }
}
