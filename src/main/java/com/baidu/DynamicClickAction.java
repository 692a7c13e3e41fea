package com.baidu;

import android.content.Context;

/**
 * What a click on a sticker pack of a dynamic page does: opens the pack by its id and title.
 */
public interface DynamicClickAction {
    void onPackClick(Context context, String packId, String packTitle);
}
