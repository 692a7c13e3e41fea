/*
 * Callback that receives the ImageSearchResultItemModel of a selected item.
 */
package com.baidu;

import com.baidu.input.shop.repository.skin.model.ImageSearchResultItemModel;

public interface ImageItemListener {
    void onItemSelected(ImageSearchResultItemModel newSkin);
}
