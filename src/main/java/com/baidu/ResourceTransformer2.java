/*
 * Transforms a SizedResource to a target width and height.
 */
package com.baidu;

import android.content.Context;

public interface ResourceTransformer2<T> extends DigestUpdater {
  SizedResource<T> transform(Context context, SizedResource<T> resource, int width, int height);
}
