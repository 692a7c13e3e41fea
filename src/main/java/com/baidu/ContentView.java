package com.baidu;

/**
 * Define the behaviour of ContentView.
 *
 * @param <V> the view holder type
 */
public interface ContentView<V extends DualViewHolder> extends Lifecycle2 {
  /**
   * Refresh the content view.
   */
  void refresh();
}
