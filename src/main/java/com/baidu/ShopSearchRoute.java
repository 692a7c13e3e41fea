/*
 * Builds the Intent that opens the shop search activity from a parameter map. A non-null
 * SEARCH_TYPE is required, and a non-empty keyword starts a keyword search; otherwise a hint
 * search is started with the hint, which may be empty.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.input.shopbase.constants.SearchType;
import com.baidu.input.shopbase.search.ShopSearchActivity;

import java.util.Map;

/**
 * 用于页面跳转的路由类
 */
public final class ShopSearchRoute extends IntentBuilder {

    /**
     * Shared instance, although the public constructor still allows others.
     */
    public static final ShopSearchRoute INSTANCE = new ShopSearchRoute();

    public ShopSearchRoute(){ super(); }

    /**
     * 搜索词
     */
    public static final ParamKey<String> KEYWORD = new ParamKey<String>("keyword", false);
    /**
     * 搜索框提示词
     */
    public static final ParamKey<String> HINT = new ParamKey<String>("hint", false);
    /**
     * 搜索页面的类型
     */
    public static final ParamKey<SearchType> SEARCH_TYPE = new ParamKey<SearchType>("search_type", true);

    @Override
    public Intent createIntent(Context context, Map<String, ?> params) {
        Preconditions4.checkNotNull(context, "context");
        Preconditions4.checkNotNull(params, "params");
        SearchType searchType = SEARCH_TYPE.get(params);
        Preconditions.checkNotNull(searchType);

        // A missing keyword defaults to the empty string and so selects the hint branch below.
        String keyword = KEYWORD.getOrDefault(params, "");
        String hint = HINT.getOrDefault(params, "");
        if (!TextUtils.isEmpty(keyword)) {
            return ShopSearchActivity.Companion.searchByKeyword(context, keyword, searchType).build();
        } else {
            return ShopSearchActivity.Companion.searchByHint(context, hint, searchType).build();
        }
    }
}
