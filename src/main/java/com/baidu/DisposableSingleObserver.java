/*
 * An abstract single-result observer whose cancellation lives in one CancellableList: add
 * registers more cancellables there, and isCancelled and cancel just read or cancel that list.
 * Subclasses supply onSuccess and onError.
 */
package com.baidu;

public abstract class DisposableSingleObserver<T> implements Cancellable {

    public final CancellableList subscriptions = new CancellableList();

    public final void add(Cancellable cancellable) {
        this.subscriptions.add(cancellable);
    }

    @Override // com.baidu.Cancellable
    public final boolean isCancelled() {
        return this.subscriptions.isCancelled();
    }

    @Override // com.baidu.Cancellable
    public final void cancel() {
        this.subscriptions.cancel();
    }

    public abstract void onSuccess(T t);

    public abstract void onError(Throwable th);
}
