/*
 * A resource transformer that changes nothing. transform returns the given resource whatever the
 * target size, and computeDigest adds no bytes to the digest. One shared instance serves every
 * type parameter.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.security.MessageDigest;

/**
 * 占位
 * 不对资源进行其他处理
 *
 * @param <T> 资源类型
 */
public final class UnitTransformation<T> implements ResourceTransformer2<T> {

  public static final ResourceTransformer2<?> INSTANCE;

  static {
    AppMethodBeat.i(13846);
    INSTANCE = new UnitTransformation<>();
    AppMethodBeat.o(13846);
  }

  @SuppressWarnings("unchecked")
  public static <T> UnitTransformation<T> getInstance() {
    // The unchecked cast works because the class keeps no state tied to T.
    return (UnitTransformation<T>) INSTANCE;
  }

  @Override
  public SizedResource<T> transform(Context context, SizedResource<T> resource,
      int outWidth, int outHeight) {
    return resource;
  }

  @Override
  public void computeDigest(MessageDigest digest) {
  }
}
