/*
 * Single-method callback that receives one SearchResultModuleType value and returns nothing.
 */
package com.baidu;

import com.baidu.input.shopbase.repository.model.SearchResultModuleType;

public interface SearchModuleListener {
    void onModuleSelected(SearchResultModuleType searchResultModuleType);
}
