/*
 * A file processor for sized resources that also chooses a Glide encode strategy from the given
 * options.
 */
package com.baidu;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;

/**
 *
 * 编码策略Provider，用于提供编码策略
 */
public interface EncodeStrategyProvider<T> extends FileProcessor<SizedResource<T>> {
  EncodeStrategy getEncodeStrategy(Options options);
}
