/*
 * Process-wide loader that decodes frames on one background thread and keeps them in an LRU memory
 * cache. load builds decode options and queues a FrameTask through a SerialExecutor, keyed by
 * frame position. The task checks this cache, takes a pooled bitmap if one is offered, decodes,
 * and reports through the callback on the executor thread. The first decoded frame's size is
 * recorded and set as outWidth/outHeight on later options, which FrameTask passes to the
 * reusable-set lookup.
 */
package com.baidu.simeji.theme.dynamic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.AppState;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FrameLoader {

	public static final Executor THREAD_POOL_EXECUTOR;
	public static final SerialExecutor mDefaultExecutor;
	public static volatile FrameLoader mInstance;
	public MemoryCache mMemoryCache;
	public int mFrameWidth;
	public int mFrameHeight;

	static {
		// A single worker thread means decodes, cache writes and callbacks for all drawables run
		// one after another.
		THREAD_POOL_EXECUTOR = Executors.newSingleThreadScheduledExecutor();
		mDefaultExecutor = new SerialExecutor(THREAD_POOL_EXECUTOR);
	}

	public FrameLoader() {
		int maxMemory = Utils.getMemorySize(AppState.getContext());
		// cache is capped at 8 MB
		int maxLru = maxMemory > 8388608 ? 8388608 : maxMemory;
		mMemoryCache = new LruMemoryCache(maxLru);
	}

	public static FrameLoader getInstance() {
		// Double-checked locking; the volatile field makes the published instance visible to other
		// threads.
		if (mInstance == null) {
			synchronized (FrameLoader.class) {
				if (mInstance == null) {
					mInstance = new FrameLoader();
				}
			}
		}
		return mInstance;
	}

	public static void resetLoader() {
		if (mInstance != null) {
			// Clears the cache and forgets the frame size, so the next decoded frame sets it
			// afresh.
			mInstance.getMemoryCache().clear();
			mInstance.mFrameHeight = 0;
			mInstance.mFrameWidth = 0;
		}
	}

	public void clear() {
		// Drops tasks still waiting in the serial executor before clearing the cache.
		mDefaultExecutor.mTasks.clear();
		resetLoader();
	}

	public MemoryCache getMemoryCache() {
		return mMemoryCache;
	}

	public void load(Context context, int position, final String path, FrameCallback callback) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Android requires a mutable bitmap for it to serve later as inBitmap. RGB_565 uses 2
		// bytes per pixel against 4 for ARGB_8888.
		options.inMutable = true;
		options.inSampleSize = 1;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		if (mFrameWidth > 0 && mFrameHeight > 0) {
			options.outWidth = mFrameWidth;
			options.outHeight = mFrameHeight;
		}
		final FrameTask task = new FrameTask(context, callback, options);
		mDefaultExecutor.execute(position, new DynamicRunnable(position) {
			@Override
			public void run() {
				task.onPostExecute(task.doInBackground(path));
			}
		});
	}

	private void setWidthAndHeight(int frameWidth, int frameHeight) {
		// Only the first frame's size is kept, until resetLoader zeroes it.
		if (mFrameWidth <= 0 || mFrameHeight <= 0) {
			mFrameWidth = frameWidth;
			mFrameHeight = frameHeight;
		}
	}

	public void putCache(String filePath, BitmapWrapper bitmapWrapper) {
		setWidthAndHeight(bitmapWrapper.mBitmap.getWidth(), bitmapWrapper.mBitmap.getHeight());
		mMemoryCache.put(Utils.getKey(filePath), bitmapWrapper);
	}
}
