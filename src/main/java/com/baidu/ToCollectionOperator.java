/*
 * Operator that buffers every upstream item into a supplied collection and emits that collection
 * as its only item on completion. subscribeActual asks the supplier for a fresh collection on each
 * subscription, so subscribers never share a buffer. A supplier that throws fails the subscriber
 * before upstream is subscribed. CollectionSubscriber adds each item, then on completion hands the
 * collection downstream, followed by onComplete. Disposal is forwarded to the upstream disposable.
 */
package com.baidu;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Collection;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ToCollectionOperator<T, U extends Collection<? super T>> extends UpstreamObservable<T, U> {
	
	public final Callable<U> collectionSupplier;

	public ToCollectionOperator(Observable4<T> source,
			Callable<U> collectionSupplier) {
		super(source);
		this.collectionSupplier = collectionSupplier;
	}

	@Override
	public void subscribeActual(ResultObserver2<? super U> t) {
		AppMethodBeat.i(56425);
		
		U coll;
		
		try {
			U supplied = collectionSupplier.call();
			Preconditions.requireNonNull(supplied, "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
			coll = supplied;
		} catch (Throwable e) {
			// Fatal errors are rethrown here instead of being delivered downstream.
			Exceptions.throwIfFatal(e);
			// The observer contract needs onSubscribe before onError, so an empty disposable is
			// supplied first.
			t.onSubscribe(EmptyDisposable.INSTANCE);
			t.onError(e);
			AppMethodBeat.o(56425);
			return;
		}
		
		upstream.subscribe(new CollectionSubscriber(t, coll));
		
		AppMethodBeat.o(56425);
	}

	public static final class CollectionSubscriber<T, U extends Collection<? super T>> implements ResultObserver2<T>, Disposable {
		
		public final ResultObserver2<? super U> downstream;
		
		public Disposable upstream;
		
		public U collection;
		
		public CollectionSubscriber(ResultObserver2<? super U> actual, U collection) {
			this.downstream = actual;
			this.collection = collection;
		}

		@Override
		public void onSubscribe(Disposable s) {
			AppMethodBeat.i(88348);
			// A second onSubscribe fails validation, which disposes the new disposable and leaves
			// the first one in place.
			if (DisposableHelper.validate(upstream, s)) {
				upstream = s;
				// Passing itself lets a downstream dispose reach the upstream through dispose
				// below.
				downstream.onSubscribe(this);
			}
			AppMethodBeat.o(88348);
		}

		@Override
		public void onNext(T t) {
			AppMethodBeat.i(88365);
			collection.add(t);
			AppMethodBeat.o(88365);
		}

		@Override
		public void onError(Throwable t) {
			AppMethodBeat.i(88368);
			// Dropping the reference releases the items collected so far.
			collection = null;
			downstream.onError(t);
			AppMethodBeat.o(88368);
		}

		@Override
		public void onComplete() {
			AppMethodBeat.i(88374);
			// Example: items 1, 2 and 3 followed by completion give one onNext carrying all three,
			// then onComplete; an upstream that completes at once emits the empty collection.
			U c = collection;
			collection = null;
			
			downstream.onNext(c);
			downstream.onComplete();
			AppMethodBeat.o(88374);
		}
		
		@Override
		public void dispose() {
			AppMethodBeat.i(88353);
			// Relies on onSubscribe having stored upstream first, since the field is null before
			// that.
			upstream.dispose();
			AppMethodBeat.o(88353);
		}

		@Override
		public boolean isDisposed() {
			AppMethodBeat.i(88357);
			boolean disposed = upstream.isDisposed();
			AppMethodBeat.o(88357);
			return disposed;
		}
		
	}

}
