/*
 * Click listener that opens the sticker detail route and passes the stored sticker id as an extra.
 */
package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 表情点击事件 ：跳转至 表情详情页
 */

public final class StickerClickListener extends BaseClickListener {

    public final String stickerId;

    public StickerClickListener(String str) {
        super();
        Preconditions4.checkParameterNotNull(str, "stickerId");
        AppMethodBeat.i(8040);
        this.stickerId = str;
        AppMethodBeat.o(8040);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(8043);
        Preconditions4.checkParameterNotNull(view, "view");
        super.onClick(view);
        // The base onClick runs first. The id is put under the key from StickerKeys before
        // navigating to the detail route.
        Router.getInstance().build("/shop_sticker/sticker-detail").withString(StickerKeys.INSTANCE.getStickerIdKey().getValue(), this.stickerId).navigation();
        AppMethodBeat.o(8043);
    }

    @Override
    public void onViewBound(View view) {
        AppMethodBeat.i(8045);
        // Binding only checks the view for null and attaches nothing.
        Preconditions4.checkParameterNotNull(view, "view");
        AppMethodBeat.o(8045);
    }
}
