package com.baidu;

import com.baidu.input.shop.repository.emotion.model.EmotionCategoryTab;

import java.util.List;

/**
 * Emotion view callback
 *
 */
public interface EmotionViewCallback<R> {
    /**
     * create EmotionItemHolder
     */
    RefreshBindingHolder createHolder(EmotionTabBinding emotionTabBinding);

    /**
     * emotion item click
     */
    void onItemClick(RefreshBindingHolder emotionItemHolder, int position, List<? extends R> emotionAuthorEntries, EmotionCategoryTab<?> emotionCategoryTab);

    /**
     * emotion item bind
     */
    void onBindItem(RefreshBindingHolder emotionItemHolder, List<? extends R> emotionAuthorEntries, int position, int categoryFrom);
}
