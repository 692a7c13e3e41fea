/*
 * Applies a list of ActionProvider2 items to a DIY skin through a CandidateController4.
 * applyRxChain attaches each item to this manager and disposes any earlier subscription. It then
 * loads the items on the IO scheduler under a class-wide lock and hands the list to a ThreadPool2
 * worker. There, applyItems binds the items and applies their merged flags, or applyCompleted only
 * collects their results; both report through SkinCallback. A nonzero sessionId equal to the run's
 * id makes that run report "session canceled", and sessionId is reset to 0 after it. setPending
 * holds one batch until the controller is active and ready.
 */
package com.baidu;

import io.reactivex.disposables.Disposable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.baidu.BitmapTransforms.RectTransform;
import com.baidu.DiySkinService.SkinCallback;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.skin.diy.SkinDiyConfigResultInfo;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.schedulers.Schedulers;

public class DiySkinApplyManager {
	public View view;
	/**
	 * Target of all skin operations; some methods call it without a null check and others guard
	 * it.
	 */
	public CandidateController4 diyManager;
	/**
	 * 0 means no session; a nonzero value equal to a run's id makes that run report "session
	 * canceled".
	 */
	public int sessionId;
	public String skinType;
	public SkinCallback callback;
	/**
	 * Session id of the held batch; set back to 0 once flushPending hands the batch on.
	 */
	public int pendingSessionId;
	/**
	 * Batch held by setPending until flushPending submits a copy of it.
	 */
	public List<ActionProvider2> pendingItems;
	/**
	 * When true, flag bit 2 does not start the controller timer.
	 */
	public boolean skipTimer = false;
	/**
	 * Subscription of the latest chain; each applyRxChain disposes the previous one first.
	 */
	public Disposable disposable;

	public DiySkinApplyManager(View view, CandidateController4 diyManager) {
		this.view = view;
		this.diyManager = diyManager;
	}

	public void applyStyle(int style) {
		AppMethodBeat.i(91620);
		diyManager.applyStyle(style);
		AppMethodBeat.o(91620);
	}

	/**
	 * changeStyle true runs prepare and then apply; false attaches the listener and redraws.
	 * Either way, the listener is wrapped in a StateListenerAdapter.
	 */
	public void applyItem(final StateListener l, boolean changeStyle) {
		AppMethodBeat.i(91643);
		StateListenerAdapter st = new StateListenerAdapter(l);
		if (changeStyle) {
			diyManager.prepare(st);
			diyManager.apply(st);
		} else {
			diyManager.attach(st);
			diyManager.redraw();
		}
		AppMethodBeat.o(91643);
	}

	public void applyAsync(int id, List<ActionProvider2> items, SkinCallback callback) {
		AppMethodBeat.i(91504);
		applyRxChain(id, items, true, callback);
		AppMethodBeat.o(91504);
	}

	public void applyRxChain(int id, List<ActionProvider2> items, final boolean isAsync,
							  final SkinCallback callback) {
		AppMethodBeat.i(91518);
		final int session = id;
		// Runs on the worker thread, and uses the captured items list, which is the same list that
		// the source emits.
		final Consumer<List<ActionProvider2>> consumer = new Consumer<List<ActionProvider2>>() {
			@Override
			public void accept(List<ActionProvider2> result) throws Exception {
				AppMethodBeat.i(143644);
				if (isAsync) {
					applyItems(session, items, callback);
				} else {
					applyCompleted(session, items, callback);
				}
				AppMethodBeat.o(143644);
			}
		};
		ObservableOnSubscribe<List<ActionProvider2>> source = new ObservableOnSubscribe<List<ActionProvider2>>() {
			@Override
			public void subscribe(ObservableEmitter<List<ActionProvider2>> emitter) {
				AppMethodBeat.i(152405);
				try {
					// The lock is on the class, so loading is serialised across all instances and
					// not only within this chain.
					synchronized (DiySkinApplyManager.class) {
						for (int i = 0; i < items.size(); i++) {
							ActionProvider2 it = items.get(i);
							if (it != null) {
								it.load();
							}
						}
					}
					emitter.onNext(items);
					emitter.onComplete();
				} catch (Throwable throwable1) {
					emitter.onError(throwable1);
				}
				AppMethodBeat.o(152405);
			}
		};

		// Items are attached on the calling thread before the subscription exists; null entries
		// are skipped.
		for (int i = 0; i < items.size(); i++) {
			ActionProvider2 it = items.get(i);
			if (it != null) {
				it.attach(this);
			}
		}
		// Disposing the earlier chain keeps an older batch from delivering after this one.
		if (disposable != null) {
			if (!disposable.isDisposed()) {
				disposable.dispose();
			}
			disposable = null;
		}
		disposable = Observable.create(source)
			.subscribeOn(Schedulers.io())
			.a(() -> {disposable = null;})
			.doOnError(throwable ->
			{
				AppMethodBeat.i(91654);
				logAndReport(callback, (byte) 17, throwable);
				AppMethodBeat.o(91654);
			})
			.observeOn(Schedulers.from(ThreadPool2.getWorker()))
			.subscribe(consumer, createErrorHandler(callback));
		AppMethodBeat.o(91518);
	}

	/**
	 * Reports with source 21 through logAndReport and then always shows the error, even when
	 * callback is null.
	 */
	public final Consumer<Throwable> createErrorHandler(final SkinCallback callback) {
		AppMethodBeat.i(91595);
		Consumer r = new Consumer<Throwable>() {

			@Override
			public void accept(Throwable throwable) throws Exception {
				AppMethodBeat.i(131687);
				logAndReport(callback, (byte) 21, throwable);
				showApplyError(throwable);
				AppMethodBeat.o(131687);
			}
		};
		AppMethodBeat.o(91595);
		return r;
	}

	public final void showApplyError(Throwable throwable) {
		AppMethodBeat.i(91604);
		Logger5.log("diy", "apply error:" + Log.getStackTraceString(throwable));
		// The toast is posted to the UI handler, because errors arrive on worker threads.
		ThreadPool2.getUiHandler().post(new Runnable() {
			@Override
			public void run() {
				AppMethodBeat.i(140272);
				ToastUtil.showText(AppConfig3.getApplication(), "apply error", Toast.LENGTH_SHORT);
				AppMethodBeat.o(140272);
			}
		});
		AppMethodBeat.o(91604);
	}

	public final int getSessionId() {
		return sessionId;
	}

	/**
	 * Does nothing when callback is null; otherwise it reports the stack trace and also shows the
	 * error.
	 */
	public final void logAndReport(SkinCallback callback, byte source, Throwable throwable) {
		AppMethodBeat.i(91463);
		if (callback != null) {
			callback.onError(source, Log.getStackTraceString(throwable));
			showApplyError(throwable);
		}
		AppMethodBeat.o(91463);
	}

	public final void applyCompleted(int id, List<ActionProvider2> items, SkinCallback callback) {
		AppMethodBeat.i(91532);
		int currentSession = getSessionId();
		// With sessionId 5, id 5 gives error 1 "session canceled"; with sessionId 0 or id 7,
		// results are collected.
		if (currentSession != 0 && id == currentSession) {
			if (callback != null) {
				callback.onError((byte) 1, "session canceled");
			}
		} else {
			SkinDiyConfigResultInfo result = new SkinDiyConfigResultInfo();
			for (int i = 0; i < items.size(); i++) {
				final ActionProvider2 it = items.get(i);
				it.fillResult(result);
			}
			if (callback != null) {
				callback.onSuccess(result);
			}
		}
		// Runs after both outcomes, so the next run starts with no session.
		resetSession();
		AppMethodBeat.o(91532);
	}

	public final void applyItems(int id, List<ActionProvider2> items, SkinCallback
		callback) {
		AppMethodBeat.i(91553);
		// An inactive controller reports error 0 "session changed" and leaves sessionId unchanged.
		if (diyManager.isActive()) {
			int currentSession = getSessionId();
			if (currentSession != 0 && id == currentSession) {
				if (callback != null) {
					callback.onError((byte) 1, "session canceled");
				}
			} else {
				SkinDiyConfigResultInfo result = new SkinDiyConfigResultInfo();
				int v = 0;
				for (int i = 0; i < items.size(); i++) {
					final ActionProvider2 it = items.get(i);
					if (it != null) {
						it.bind(diyManager.getSkinConfig(), this);
						it.fillResult(result);
						// Item flags 1 and 4 merge into 5, which causes a skin reload and a
						// transparency refresh.
						v = mergeFlags(v, it.getFlags());
						// only the second item reports its value
						if (i == 1) {
							addItemValue(result, it);
						}

					}
				}

				// Flags are applied once, after all items are bound, and before onSuccess.
				applyChanges(v);
				if (callback != null) {
					callback.onSuccess(result);
				}
			}
			resetSession();
		} else {
			if (callback != null) {
				callback.onError((byte) 0, "session changed");
			}
		}
		AppMethodBeat.o(91553);
	}

	public final void resetSession() {
		sessionId = 0;
	}

	public final int mergeFlags(int v, int v1) {
		return v | v1;
	}

	/**
	 * Only the three listed types are read; any other item, or one without a value, returns 0 and
	 * leaves result untouched.
	 */
	public final int addItemValue(SkinDiyConfigResultInfo result, ActionProvider2 it) {
		AppMethodBeat.i(91569);
		int restorePos = 0;
		if (it instanceof DiyThemeUnzipTask) {
			final DiyThemeUnzipTask task = (DiyThemeUnzipTask) it;
			if (task.hasValue()) {
				restorePos = task.getValue();
				result.setValue(restorePos);
			}
		} else if (it instanceof SkinAnimationLoader) {
			final SkinAnimationLoader task = (SkinAnimationLoader) it;
			if (task.hasValue()) {
				restorePos = task.getValue();
				result.setValue(restorePos);
			}
		} else if (it instanceof GifLoadTask) {
			final GifLoadTask task = (GifLoadTask) it;
			if (task.hasValue()) {
				restorePos = task.getValue();
				result.setValue(restorePos);
			}
		}
		AppMethodBeat.o(91569);
		return restorePos;
	}

	public final void applyChanges(int v) {
		AppMethodBeat.i(91467);
		// Text mode is on only when the skin type is exactly "DiySkinText"; a null type turns it
		// off.
		diyManager.setTextMode("DiySkinText".equals(getSkinType()));

		applyFlags(v);
		invalidateView();
		AppMethodBeat.o(91467);
	}

	// bit 1: reload the skin, bit 2: start the timer, bit 4: refresh transparency
	public final void applyFlags(int v) {
		AppMethodBeat.i(91491);
		if ((v & 1) != 0) {
			diyManager.reloadSkin();
			diyManager.redraw();
		}

		// With v = 3 and skipTimer true, only the reload and redraw happen.
		if (!skipTimer && (v & 2) != 0) {
			diyManager.startTimer(0L);
		}

		if ((v & 4) != 0) {
			diyManager.refreshTransparency();
		}
		AppMethodBeat.o(91491);
	}

	public void applyDelayed() {
		AppMethodBeat.i(91493);
		// Restarts the timer with a 3000 ms delay.
		applyWithDelay(3000L);
		AppMethodBeat.o(91493);
	}

	public void applyWithDelay(long time) {
		AppMethodBeat.i(91495);
		// Releases controller resources before the timer is restarted.
		releaseResources();
		diyManager.startTimer(time);
		AppMethodBeat.o(91495);
	}

	public void setCallback(SkinCallback callback) {
		this.callback = callback;
	}

	public void setSkipTimer(boolean skipTimer) {
		this.skipTimer = skipTimer;
	}

	public void setSkinId(int skinId) {
		AppMethodBeat.i(91612);
		diyManager.setSkinId(skinId);
		invalidateView();
		AppMethodBeat.o(91612);
	}

	public void setSkinType(String skinType) {
		this.skinType = skinType;
	}

	/**
	 * Replaces any earlier pending batch rather than merging it, and submits at once if the
	 * controller is active and ready.
	 */
	public void setPending(int id, List<ActionProvider2> items) {
		AppMethodBeat.i(91610);
		pendingItems = items;
		pendingSessionId = id;

		if (diyManager != null && diyManager.isActive() && diyManager.isReady())
			flushPending();
		AppMethodBeat.o(91610);
	}

	public void flushPending() {
		AppMethodBeat.i(91589);
		if (pendingItems != null && pendingItems.size() > 0) {
			// A copy is submitted because pendingItems is cleared next, while the chain still
			// reads the list on other threads.
			List<ActionProvider2> newItems = new ArrayList<>();
			newItems.addAll(pendingItems);
			applyAsync(pendingSessionId, newItems, callback);
			pendingItems.clear();
			pendingSessionId = 0;
		}
		AppMethodBeat.o(91589);
	}

	public void stop() {
		AppMethodBeat.i(91475);
		stopPresenter();
		AppMethodBeat.o(91475);
	}

	public void stopPresenter() {
		AppMethodBeat.i(91469);
		if (diyManager != null) {
			diyManager.stop();
		}
		AppMethodBeat.o(91469);
	}

	public void refresh() {
		AppMethodBeat.i(91615);
		diyManager.refresh();
		AppMethodBeat.o(91615);
	}

	public void pausePresenter() {
		AppMethodBeat.i(91473);
		if (diyManager != null) {
			diyManager.pause();
		}
		AppMethodBeat.o(91473);
	}

	public void startPresenter() {
		AppMethodBeat.i(91479);
		if (diyManager != null) {
			diyManager.start();
		}
		AppMethodBeat.o(91479);
	}

	public String getSkinType() {
		return skinType;
	}

	/**
	 * Returns null when the controller has no bitmap or it is recycled.
	 */
	public Bitmap captureBitmap(int w, int h) {
		AppMethodBeat.i(91439);
		Bitmap animBitmap = diyManager.getBitmap();
		Bitmap ret = renderBitmap(animBitmap, w, h, BitmapTransforms.identityTransform);
		AppMethodBeat.o(91439);
		return ret;
	}

	public final Bitmap renderBitmap(Bitmap bitmap, int w, int h, RectTransform t) {
		AppMethodBeat.i(91459);
		if (bitmap != null && !bitmap.isRecycled()) {
			Rect r = new Rect(0, 0, w, h);
			Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(newBitmap);
			// Adds anti-alias, bitmap filtering and dither to every draw, and clears no paint
			// flags.
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint
				.DITHER_FLAG));
			// A null source rect draws the whole bitmap into the rect that t derives from the
			// target size and the source size.
			canvas.drawBitmap(bitmap, null, t.transform(r, bitmap.getWidth(), bitmap.getHeight()), null);
			AppMethodBeat.o(91459);
			return newBitmap;
		}
		AppMethodBeat.o(91459);
		return null;
	}

	public final void invalidateView() {
		AppMethodBeat.i(91481);
		if (view != null) {
			view.invalidate();
		}
		AppMethodBeat.o(91481);
	}

	public final void releaseResources() {
		AppMethodBeat.i(91624);
		diyManager.release();
		AppMethodBeat.o(91624);
	}

}
