package com.baidu;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface GlideRequestListener<R> {

  boolean onLoadFailed(GlideException e, Object model,
      ResultSource2<R> target, boolean isFirstResource);

  boolean onResourceReady(R resource, Object model, ResultSource2<R> target,
      DataSource dataSource, boolean isFirstResource);
}
