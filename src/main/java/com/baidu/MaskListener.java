/*
 * Callback interface that receives three kinds of results and rule-node updates.
 */
package com.baidu;

public interface MaskListener {
  void onFirstResult(RuleNode node);

  void onSecondResult(StickerPackSource source);

  void onThirdResult(DataSourceProvider provider);

  void onResultUpdate(RuleNode node);
}
