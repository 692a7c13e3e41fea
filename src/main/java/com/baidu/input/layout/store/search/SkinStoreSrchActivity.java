package com.baidu.input.layout.store.search;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.input.shopbase.constants.SearchType;
import com.baidu.input.shopbase.search.ShopSearchActivity;
import com.baidu.input_vivo.R;

/**
 * The skin store's search screen, opened from the main screen's search banner on the skin tab
 * (extra {@code "view_type"} 0; the emoji tab opens {@code EmojiStoreSrchActivity} with 1).
 * It is the shop's search among the skins: the words typed list the shop server's matching skins,
 * and a skin opens its detail page.
 */
public class SkinStoreSrchActivity extends ShopSearchActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        intent.putExtra(EXTRA_SEARCH_TYPE, SearchType.SKIN.name());
        if (!intent.hasExtra(EXTRA_HINT)) {
            intent.putExtra(EXTRA_HINT, getString(R.string.skin_shop_search_hint));
        }
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_skin_store_search);
    }
}
