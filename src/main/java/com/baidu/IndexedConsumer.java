package com.baidu;

/**
 * Callback that receives each element together with its position.
 */
public interface IndexedConsumer<T> {
  /**
   * @param i     索引
   * @param value 值
   */
  void accept(int i, T value);
}
