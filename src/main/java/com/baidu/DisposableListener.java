/*
 * Callback that receives the Disposable of a new subscription, letting the listener cancel it
 * later.
 */
package com.baidu;

import io.reactivex.disposables.Disposable;

public interface DisposableListener {
    void onSubscribe(Disposable event);
}
