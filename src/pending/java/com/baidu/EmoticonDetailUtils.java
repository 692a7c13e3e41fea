/*
 * Fetches the EmoticonDetailModel attached to an emoticon detail activity: getEmoticonDetailModel
 * only delegates to findEmoticonDetailModel, which wraps the activity through SharedPrefsProvider
 * and reads the entry under the model key from ServiceLocator6's instance.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.api.model.EmoticonDetailModel;
import com.baidu.input.shop.ui.emoticon.detail.EmoticonDetailActivity;

public final class EmoticonDetailUtils {
    public static final EmoticonDetailModel getEmoticonDetailModel(EmoticonDetailActivity emoticonDetailActivity) {
        AppMethodBeat.i(68559);
        EmoticonDetailModel findEmoticonDetailModel = findEmoticonDetailModel(emoticonDetailActivity);
        AppMethodBeat.o(68559);
        return findEmoticonDetailModel;
    }

    public static final EmoticonDetailModel findEmoticonDetailModel(EmoticonDetailActivity emoticonDetailActivity) {
        AppMethodBeat.i(68557);
        SharedPrefsStore wrapActivityIntent = SharedPrefsProvider.wrapActivityIntent(emoticonDetailActivity);
        // A null wrapper yields null without any lookup; a stored value of another type would
        // throw ClassCastException at the cast.
        EmoticonDetailModel emoticonDetailModel = wrapActivityIntent == null ? null : (EmoticonDetailModel) wrapActivityIntent.get(ServiceLocator6.Companion.getInstance().getModelKey());
        AppMethodBeat.o(68557);
        return emoticonDetailModel;
    }
}
