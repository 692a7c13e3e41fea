/*
 * Reads the EmoticonDetailModel stored for an edit activity. queryDetailModel wraps the activity's
 * intent in a SharedPrefsStore and fetches the object under EmoticonDetailKeys' data key. It
 * returns null when no store is produced; getDetailModel only forwards to it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.api.model.EmoticonDetailModel;
import com.baidu.input.shop.ui.emoticon.detail.EmoticonEditActivity;

public final class EmoticonDetailHelper {
    public static final EmoticonDetailModel getDetailModel(EmoticonEditActivity emoticonEditActivity) {
        AppMethodBeat.i(70543);
        EmoticonDetailModel detailModel = queryDetailModel(emoticonEditActivity);
        AppMethodBeat.o(70543);
        return detailModel;
    }

    public static final EmoticonDetailModel queryDetailModel(EmoticonEditActivity emoticonEditActivity) {
        AppMethodBeat.i(70540);
        SharedPrefsStore store = SharedPrefsProvider.wrapActivityIntent(emoticonEditActivity);
        // A non-null store still yields whatever getObject returns, cast to EmoticonDetailModel.
        EmoticonDetailModel emoticonDetailModel = store == null ? null : (EmoticonDetailModel) store.getObject(EmoticonDetailKeys.INSTANCE.getDataKey().getKey());
        AppMethodBeat.o(70540);
        return emoticonDetailModel;
    }
}
