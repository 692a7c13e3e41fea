/*
 * Completable that races a source against a timer started at subscription time. subscribeActual
 * gives the downstream one CompositeDisposable, schedules a TimeoutRunnable, and then subscribes a
 * TimeoutObserver to the source. All three share that set, the downstream observer and one
 * AtomicBoolean. Whichever side first switches the flag from false to true delivers the terminal
 * event. After that the other side does nothing, except that a late source error is passed to
 * RxJavaPlugins.
 */
package com.baidu;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
* 超时操作
* 在回调onSubscribe时,试图发布一定时器
* 如果源未在给定时间内完成，则回调超时异常,或者切换到另一个备用的源。
* 状态变量(原子量)用于确保只发出一个终止事件。
*/
public final class ObservableTimeout extends Completable {
	
	public final CompletableSource source;
	public final CompletableSource fallback;
	public final Scheduler scheduler;
	public final long timeout;
	public final TimeUnit timeUnit;

	public ObservableTimeout(CompletableSource source, long timeout,
			TimeUnit timeUnit, Scheduler scheduler, CompletableSource fallback) {
		this.source = source;
		this.timeout = timeout;
		this.timeUnit = timeUnit;
		this.scheduler = scheduler;
		this.fallback = fallback;
	}

	@Override
	public void subscribeActual(CompletableObserver t) {
		AppMethodBeat.i(77495);
		
		CompositeDisposable set = new CompositeDisposable();
		// The set is handed downstream before anything starts, so a downstream dispose also
		// cancels the timer and the source subscription that are added to it later.
		t.onSubscribe(set);
		
		AtomicBoolean timeoutSignal = new AtomicBoolean();
		
		Disposable timer = scheduler.scheduleDirect(new TimeoutRunnable(timeoutSignal, set, t), timeout, timeUnit);
		
		set.add(timer);
		
		// The source is subscribed only after the timer is in the set; with a zero timeout the
		// timer can fire before the source has started.
		source.subscribe(new TimeoutObserver(set, timeoutSignal, t));
		
		AppMethodBeat.o(77495);
	}
	
	
	public final class TimeoutRunnable implements Runnable {
		public final AtomicBoolean timeoutSignal;
		public final CompositeDisposable set;
		public final CompletableObserver t;
		
		public TimeoutRunnable(AtomicBoolean timeoutSignal, CompositeDisposable set,
				CompletableObserver t) {
			super();
			this.timeoutSignal = timeoutSignal;
			this.set = set;
			this.t = t;
		}

		@Override
		public void run() {
			AppMethodBeat.i(110656);
			if (timeoutSignal.compareAndSet(false, true)) {
				// Uses clear rather than dispose: the timer entry and the source subscription are
				// cancelled, but the set stays open so the fallback's disposable can still be
				// added and cancelled by the downstream.
				set.clear();
				
				CompletableSource f = fallback;
				if (f == null) {
					t.onError(new TimeoutException());
				} else {
					
					// The fallback's events reach the downstream without a flag check, because the
					// flag is already true and the source can no longer win.
					f.subscribe(new FallbackObserver());
				}
			}
			AppMethodBeat.o(110656);
		}
		
		public final class FallbackObserver implements CompletableObserver {

			@Override
			public void onSubscribe(Disposable d) {
				AppMethodBeat.i(88028);
				set.add(d);
				AppMethodBeat.o(88028);
			}

			@Override
			public void onError(Throwable e) {
				AppMethodBeat.i(88037);
				set.dispose();
				t.onError(e);
				AppMethodBeat.o(88037);
			}

			@Override
			public void onComplete() {
				AppMethodBeat.i(88041);
				set.dispose();
				t.onComplete();
				AppMethodBeat.o(88041);
			}
			
		}
	}
	
	/**
	 * Static nested class that gets its set, flag and downstream from subscribeActual, the same
	 * instances the TimeoutRunnable holds.
	 */
	public static final class TimeoutObserver implements CompletableObserver {
		public final CompositeDisposable set;
		public final AtomicBoolean timeoutSignal;
		public final CompletableObserver t;
		
		public TimeoutObserver(CompositeDisposable set, AtomicBoolean timeoutSignal,
				CompletableObserver t) {
			super();
			this.set = set;
			this.timeoutSignal = timeoutSignal;
			this.t = t;
		}

		@Override
		public void onSubscribe(Disposable d) {
			AppMethodBeat.i(123771);
			set.add(d);
			AppMethodBeat.o(123771);
		}

		@Override
		public void onError(Throwable e) {
			AppMethodBeat.i(123772);
			// Example: if the timer has already fired and set the flag, a source error arriving
			// afterwards fails this check and goes to RxJavaPlugins instead of the downstream.
			if (timeoutSignal.compareAndSet(false, true)) {
				set.dispose();
				t.onError(e);
			} else {
				RxJavaPlugins.onError(e);
			}
			AppMethodBeat.o(123772);
		}

		@Override
		public void onComplete() {
			AppMethodBeat.i(123775);
			// A completion that loses the race is dropped silently.
			if (timeoutSignal.compareAndSet(false, true)) {
				set.dispose();
				t.onComplete();
			}
			AppMethodBeat.o(123775);
		}
		
	}
}
