/*
 * Decodes one frame for FrameLoader: cache lookup first, then bitmap reuse, then a decode from
 * assets or disk. Although it extends AsyncTask, FrameLoader calls doInBackground and
 * onPostExecute directly inside its executor. Both therefore run on that thread, and the callback
 * fires there.
 */
package com.baidu.simeji.theme.dynamic;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FrameTask extends AsyncTask<String, Void, BitmapWrapper> {

	public BitmapFactory.Options mOptions;

	public FrameCallback mCallback;

	public Context mContext;

	public FrameTask(Context context, FrameCallback callback, BitmapFactory.Options options) {
		this.mContext = context;
		mCallback = callback;
		this.mOptions = options;
	}

	@Override
	public BitmapWrapper doInBackground(String... params) {
		// A missing or empty path throws instead of being reported through onFailed.
		if (params.length <= 0 || TextUtils.isEmpty(params[0])) {
			throw new IllegalArgumentException("FrameTask execute without path param!");
		}
		// 1、判断是否有缓存bitmap
		BitmapWrapper bitmapWrapper = FrameLoader.getInstance().getMemoryCache().get(Utils.getKey(params[0]));
		// A cache hit returns the stored wrapper itself, and the callback then overwrites its
		// mIndex.
		if (bitmapWrapper != null) {
			return bitmapWrapper;
		}

		// 2、尝试复用内存
		bitmapWrapper = FrameLoader.getInstance().getMemoryCache().getBitmapFromReusableSet(mOptions);
		if (bitmapWrapper != null) {
			// With inBitmap set, BitmapFactory decodes into the pooled bitmap's memory instead of
			// allocating a new bitmap.
			mOptions.inBitmap = bitmapWrapper.mBitmap;
		}
		// 3、到磁盘加载bitmap
		bitmapWrapper = getBitmap(params[0]);
		if (bitmapWrapper != null) {
			// The decoded frame is cached under the key derived from its path. The first one also
			// fixes the loader's frame size.
			FrameLoader.getInstance().putCache(params[0], bitmapWrapper);
			return bitmapWrapper;
		}

		return null;
	}

	@Override
	public void onPostExecute(BitmapWrapper result) {
		if (mCallback != null) {
			if (result != null) {
				mCallback.onSuccess(result);
			} else {
				mCallback.onFailed("FrameTask load bitmap with error!");
			}
		}
	}

	private BitmapWrapper getBitmap(String path) {
		Bitmap bitmap;
		if (path.startsWith("assets://")) {
			String filePath = path.substring("assets://".length());
			InputStream stream = null;
			try {
				AssetManager asset = mContext.getAssets();
				stream = asset.open(filePath);
				if (stream == null) {
					return null;
				}
				bitmap = BitmapFactory.decodeStream(stream, null, mOptions);
				if (bitmap == null) {
					return null;
				}
				// The index is left at -1 here; DynamicHandler's onSuccess sets the real position.
				return new BitmapWrapper(-1, bitmap);
			} catch (Exception e) {
				// Any exception while opening or decoding leads to null, which onPostExecute
				// reports as a failure.
				e.printStackTrace();
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return null;
		}

		try {
			File file = new File(path);
			if (!file.exists() || file.isDirectory()) {
				return null;
			}
			bitmap = BitmapFactory.decodeFile(path, mOptions);
			if (bitmap == null) {
				return null;
			}
			return new BitmapWrapper(-1, bitmap);
		} catch (Throwable e) {
			// Throwable is caught so that errors such as OutOfMemoryError during decode also end
			// as a null result.
			e.printStackTrace();
		}
		return null;
	}
}
