/*
 * A callback contract for an image load using Glide types. One method reports failure with a
 * GlideException, the other a ready resource, and each returns a boolean.
 */
package com.baidu;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public interface GlideRequestListener<R> {

  boolean onLoadFailed(GlideException e, Object model,
      Target<R> target, boolean isFirstResource);

  boolean onResourceReady(R resource, Object model, Target<R> target,
      DataSource dataSource, boolean isFirstResource);
}
