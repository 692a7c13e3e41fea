/*
 * Single-result source that signals its value through a SingleEmitter.
 */
package com.baidu;

import io.reactivex.SingleEmitter;

public interface Emitter2<T> {

    void subscribe(SingleEmitter<T> emitter) throws Exception;

}
