package com.baidu

import com.baidu.input.shop.repository.emotion.model.EmotionCategoryTab

/**
 * Where a tabbed emotion page gets its data: the category tabs ([T] their items), a later page of
 * a tab, and the entries ([R]) that a tab shows.
 */
interface IDynamicDataAdapter<T, R> {
    suspend fun loadTabs(): List<EmotionCategoryTab<T>>?

    suspend fun loadItems(tabId: Int, page: Int): List<EmotionCategoryTab<T>>?

    suspend fun loadTabItems(tab: EmotionCategoryTab<T>?): List<R>?
}
