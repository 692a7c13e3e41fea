package com.baidu;

import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Future;

/**
 * Lets one object serve as both a Future and a Target.
 */
public interface TypedFuture<R> extends Future<R>, Target<R> {
}
