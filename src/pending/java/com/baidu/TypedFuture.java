package com.baidu;

import java.util.concurrent.Future;

/**
 * Lets one object serve as both a Future and a ResultSource2.
 */
public interface TypedFuture<R> extends Future<R>, ResultSource2<R> {
}
