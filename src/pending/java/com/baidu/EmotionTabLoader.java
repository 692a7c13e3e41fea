/*
 * Declares loading of category tabs, either all at once or by offset and size, and of one tab's
 * items. Each method takes a continuation and returns Object.
 */
package com.baidu;

import com.baidu.input.shop.repository.emotion.model.EmotionCategoryTab;

import java.util.List;

public interface EmotionTabLoader<T , R>{
  public Object loadTabs(Continuation2<? super List<EmotionCategoryTab<T>>> continuation);

  public Object loadTabsPage(int offset, int size, Continuation2<? super List<EmotionCategoryTab<T>>> continuation);

  public Object loadItems(EmotionCategoryTab<T> tab, Continuation2<? super List<? extends R>> continuation);


}
