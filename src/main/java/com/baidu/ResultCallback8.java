/*
 * Callback that receives one StickerCategoryBean through onResult.
 */
package com.baidu;

public interface ResultCallback8 {
    void onResult(StickerCategoryBean stickerCategoryBean);
}
