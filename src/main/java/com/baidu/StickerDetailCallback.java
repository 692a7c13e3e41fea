/*
 * Callback that receives a context, a name and a loaded sticker detail model.
 */
package com.baidu;

import android.content.Context;

import com.baidu.input.shop.api.model.StickerDetailModel;

public interface StickerDetailCallback {
    void onDetailLoaded(Context configuration, String name, StickerDetailModel model);
}
