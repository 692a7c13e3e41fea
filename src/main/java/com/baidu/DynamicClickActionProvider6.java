/*
 * Supplies a sticker detail callback by building a new DynamicClickActionModule on every get()
 * call; nothing is cached between calls.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.DynamicClickActionModule;

public class DynamicClickActionProvider6 implements Supplier3<StickerDetailCallback> {
    @Override
    public StickerDetailCallback get() {
        AppMethodBeat.i(147075);
        StickerDetailCallback callback = new DynamicClickActionModule().provideStickerDetailCallback();
        AppMethodBeat.o(147075);
        return callback;
    }
}
