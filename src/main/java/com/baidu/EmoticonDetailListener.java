/*
 * Callback receiving a loaded emoticon detail model together with a Context.
 */
package com.baidu;

import android.content.Context;

import com.baidu.input.shop.api.model.EmoticonDetailModel;

public interface EmoticonDetailListener {
    void onDetailLoaded(Context context, EmoticonDetailModel emoticonDetailModel);
}
