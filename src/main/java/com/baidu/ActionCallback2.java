package com.baidu;

/**
 * Reports which emotion tab a favourite action touched, and its resulting state.
 */
public interface ActionCallback2 {
  /**
   * @param tab      获得操作的表情
   * @param isFavour 操作之后是否为已收藏
   */
  void onResult(EmotionTab tab, boolean isFavour);
}
