/*
 * Gathers every item a source emits into one collection and delivers it once as a single success
 * value. Each subscription gets a collection from the supplier and subscribes a CollectObserver to
 * the source. The observer adds items in onNext, hands the filled collection downstream on
 * completion and drops it on error. fuseToObservable builds an observable-shaped operator from the
 * same source and supplier.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class ObservableToCollect<T, U extends Collection<? super T>> extends Single<U> implements FuseToObservable<U> {
    public final Callable<U> collectionSupplier;
    public final Observable4<T> source;

    public ObservableToCollect(Observable4<T> observable4, int i) {
        AppMethodBeat.i(91753);
        this.source = observable4;
        this.collectionSupplier = CollectionSuppliers.createArrayList(i);
        AppMethodBeat.o(91753);
    }

    @Override
    public Observable3<U> fuseToObservable() {
        AppMethodBeat.i(91764);
        Observable3 wrap = RxPlugins.wrap(new ToCollectionOperator(this.source, this.collectionSupplier));
        AppMethodBeat.o(91764);
        return wrap;
    }

    @Override
    public void subscribeActual(SingleCallback<? super U> singleCallback) {
        AppMethodBeat.i(91760);
        Collection collection;
        try {
            // The supplier is called once per subscription. If it throws or returns null, the
            // subscriber gets onError and the source is never subscribed.
            Object call = this.collectionSupplier.call();
            Preconditions.requireNonNull(call, "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
            collection = (Collection) call;
        } catch (Throwable th) {
            ExceptionUtils2.report(th);
            // EmptyDisposable.error calls onSubscribe with an empty disposable before onError, so
            // the subscriber sees the usual callback order.
            EmptyDisposable.error(th, singleCallback);
            AppMethodBeat.o(91760);
            return;
        }
        this.source.subscribe(new CollectObserver(singleCallback, collection));
        AppMethodBeat.o(91760);
    }

    public static final class CollectObserver<T, U extends Collection<? super T>> implements ResultObserver2<T>, Disposable {
        public U collection;
        public final SingleCallback<? super U> downstream;
        public Disposable upstream;

        public CollectObserver(SingleCallback<? super U> singleCallback, U u) {
            this.downstream = singleCallback;
            this.collection = u;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            AppMethodBeat.i(54995);
            // validate rejects a second onSubscribe and disposes the extra disposable, so only the
            // first upstream is kept and forwarded downstream.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
            AppMethodBeat.o(54995);
        }

        @Override
        public void onNext(T t) {
            AppMethodBeat.i(55014);
            this.collection.add(t);
            AppMethodBeat.o(55014);
        }

        /**
         * upstream is assigned only in onSubscribe, so dispose and isDisposed depend on the source
         * having called onSubscribe first.
         */
        @Override
        public void dispose() {
            AppMethodBeat.i(55000);
            this.upstream.dispose();
            AppMethodBeat.o(55000);
        }

        @Override
        public boolean isDisposed() {
            AppMethodBeat.i(55007);
            boolean isDisposed = this.upstream.isDisposed();
            AppMethodBeat.o(55007);
            return isDisposed;
        }

        @Override
        public void onComplete() {
            AppMethodBeat.i(55033);
            // The field is cleared before onSuccess so the observer no longer refers to the result
            // after handing it over.
            U u = this.collection;
            this.collection = null;
            this.downstream.onSuccess(u);
            AppMethodBeat.o(55033);
        }

        @Override
        public void onError(Throwable th) {
            AppMethodBeat.i(55023);
            this.collection = null;
            this.downstream.onError(th);
            AppMethodBeat.o(55023);
        }
    }
}
