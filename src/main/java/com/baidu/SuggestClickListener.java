package com.baidu;

import com.baidu.input.shop.repository.skin.model.ImageSearchSuggestItemModel;

/** Hears a touch on one of the picture search's suggested words. */
public interface SuggestClickListener {
    void onSuggestClick(ImageSearchSuggestItemModel item);
}
