package com.baidu.simeji.theme.dynamic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.simeji.common.util.AssetCachedManager;
import com.baidu.simeji.util.DebugLog;

import java.io.File;
import java.io.FilenameFilter;

public class DynamicDrawable extends AbstractDrawable {

	public static final String TAG = "DynamicDrawable";

	public static final String ASSETS_PATH_PREFIX = "assets://";

	public static final String FILE_SUFFIX_JGP = ".jpg";

	public static final String FILE_SUFFIX_PNG = ".png";

	public BitmapWrapper mLastBitmap;

	public BitmapWrapper mNextBitmap;

	public final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

	public Rect mDstRect = new Rect();

	public Matrix mMatrix = new Matrix();

	public Context mContext;

	public String mSourcePath = null;

	public DynamicHandler mDynamicHandler;

	public MainHandler mMainHandler;

	public HandlerThread mBackgroundThread;

	public boolean mIsJPG = true;

	/**
	 * Stays -1 until init lists the directory; draw asks for a frame only when this is positive.
	 */
	public int mCountOfFrame = -1;

	public int mLastPosition;

	public String[] mFiles = null;

	public DynamicDrawable(Context context, String sourcePath) {
		mContext = context;
		mSourcePath = sourcePath;
		init();
	}

	@Override
	public boolean init() {
		if (mIsInitialized) {
			return true;
		}
		if (TextUtils.isEmpty(mSourcePath)) {
			DebugLog.e("Dynamic Skin path can not be null!");
			return false;
		}
		// load from assets
		if (mSourcePath.startsWith(ASSETS_PATH_PREFIX)) {
			// The prefix is stripped only for the directory check and listing. mSourcePath keeps
			// it, so the frame paths built in seekToFrame still carry it for FrameTask.
			String path = mSourcePath.substring(ASSETS_PATH_PREFIX.length());
			if (!AssetCachedManager.isDirectory(mContext, path)) {
				DebugLog.e("Dynamic file is null or is not a directory");
				return false;
			}
			if (mFiles == null) {
				mFiles = AssetCachedManager.list(mContext, path, new FilenameFilter() {
					@Override
					public boolean accept(File dir, String name) {
						// Names starting with a dot are dropped so hidden files are not counted as
						// frames.
						return name != null && !name.startsWith(".");
					}
				});
				if (mFiles == null) {
					return false;
				}
				if (mFiles.length > 0) {
					// The format of every frame is taken from the first listed name only. An empty
					// directory keeps the JPG default and a count of zero.
					mIsJPG = mFiles[0].endsWith(FILE_SUFFIX_JGP);
				}
				mCountOfFrame = mFiles.length;
			}
		} else {
			File file = new File(mSourcePath);
			if (!file.isDirectory()) {
				DebugLog.e("Dynamic file is null or is not a directory");
				return false;
			}

			if (mFiles == null) {
				mFiles = file.list(new FilenameFilter() {
					@Override
					public boolean accept(File dir, String name) {
						return name != null && !name.startsWith(".");
					}
				});
				if (mFiles == null) {
					return false;
				}
				if (mFiles.length > 0) {
					mIsJPG = mFiles[0].endsWith(FILE_SUFFIX_JGP);
				}
				mCountOfFrame = mFiles.length;
			}
		}


		// The thread must be started before getLooper so the handler binds to its looper.
		// mMainHandler must be set before any seek, because frame results are sent there.
		mMainHandler = new MainHandler(this);
		mBackgroundThread = new HandlerThread("DynamicDrawable Thread");
		mBackgroundThread.start();
		mDynamicHandler = new DynamicHandler(mContext, mBackgroundThread.getLooper());
		mDynamicHandler.mMainHandler = mMainHandler;

		mIsInitialized = true;

		return true;
	}

	/**
	 * 当drawable的上的内容或者背景等区发生变化的时候执行invalidate，
	 * drawable发生绘制，因此需要判断幻灯片的暂停状态。
	 */
	@Override
	public void draw(Canvas canvas) {
		// Nothing has been decoded yet, so this pass requests the middle frame and draws nothing;
		// the frame arrives later through drawBitmap, which invalidates again.
		if (mLastBitmap == null && mNextBitmap == null) {
			if (mCountOfFrame > 0) {
				seekToMiddleFrame();
			}
			return;
		}
		// While paused, the frozen mLastBitmap is shown; otherwise the latest delivered frame is
		// drawn.
		BitmapWrapper bitmapWrapper = mIsPause ? mLastBitmap : mNextBitmap;
		Bitmap bitmap = bitmapWrapper.mBitmap;
		if (bitmap == null) {
			return;
		}
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		int dbWidth = mDstRect.width();
		int dbHeight = mDstRect.height();

		float scale;
		float tx = 0.0f, ty = 0.0f;

		// Center-crop compares aspect ratios by cross-multiplying. For a 100x50 bitmap in a
		// 200x200 rect, 100*200 > 200*50, so scale = 200/50 = 4. The scaled width is 400 and tx =
		// 0.5*(200-400) = -100, which crops 100 px on each side.
		if (bitmapWidth * dbHeight > dbWidth * bitmapHeight) {
			scale = dbHeight * 1.f / bitmapHeight;
			tx = 0.5f * (dbWidth - bitmapWidth * scale);
		} else {
			scale = dbWidth * 1f / bitmapWidth;
			ty = 0.5f * (dbHeight - bitmapHeight * scale);
		}

		mMatrix.setScale(scale, scale);
		mMatrix.postTranslate(Math.round(tx), Math.round(ty));
		canvas.drawBitmap(bitmap, mMatrix, mPaint);
	}


	@Override
	public void start() {

	}

	@Override
	public void stop() {
		if (mDynamicHandler != null) {
			mDynamicHandler.sendEmptyMessage(DynamicHandler.MESSAGE_STOP_LOOP);
		}
	}

	@Override
	public boolean isRunning() {
		return false;
	}

	@Override
	public void onBoundsChange(Rect bounds) {
		mDstRect.set(bounds);
	}

	public void release() {
		if (mBackgroundThread != null) {
			// Quitting the looper discards background messages that have not yet been handled.
			mBackgroundThread.quit();
			mBackgroundThread = null;
		}
		// FrameLoader is process-wide, so this clears queued tasks, cached frames and the recorded
		// frame size for every user.
		FrameLoader.getInstance().clear();
	}

	@Override
	public void seekToFrame(int position) {
		// No new frames are requested while paused.
		if (mIsPause) {
			return;
		}
		if (position == -1 && mCountOfFrame <= 0) {
			throw new IndexOutOfBoundsException("Position of Frame is out of bounds!");
		}
		// -1 means the middle frame: with 7 frames, 7/2 = 3, giving the path source/3.jpg. Frame
		// files must therefore be named by their index plus the suffix.
		int current = position == -1 ? mCountOfFrame / 2 : position;
		if (mDynamicHandler != null) {
			String framePath = mSourcePath + File.separator + current + (mIsJPG ? FILE_SUFFIX_JGP : FILE_SUFFIX_PNG);
			// arg1 carries the index and obj the full path; DynamicHandler builds its queue entry
			// from both.
			Message message = Message.obtain(mDynamicHandler, DynamicHandler.MESSAGE_SEEK_TO_FRAME, current, -1, framePath);
			mDynamicHandler.sendMessage(message);
		}
	}

	@Override
	public void seekToMiddleFrame() {
		seekToFrame(-1);
	}

	@Override
	public void setPause(boolean isPause) {
		boolean prePause = mIsPause;
		super.setPause(isPause);
		// On entering pause, the previous frozen frame is released for reuse first. The current
		// frame then becomes the frozen one and is flagged not reusable.
		if (!prePause && isPause) {
			if (mNextBitmap == null) {
				return;
			}
			lastBitmapReusable();
			mLastBitmap = mNextBitmap;
			mLastBitmap.mIsCanReused = false;
		} else if (prePause && !isPause) {
			lastBitmapReusable();
		}
	}

	private void lastBitmapReusable() {
		// A recycled bitmap is neither flagged reusable nor cleared from mLastBitmap.
		if (mLastBitmap != null && !mLastBitmap.mBitmap.isRecycled()) {
			mLastBitmap.mIsCanReused = true;
			mLastBitmap = null;
		}
	}

	@Override
	public int getCountOfFrame() {
		return mCountOfFrame;
	}

	@Override
	public void drawBitmap(int position, BitmapWrapper bitmap) {
		// Frames that arrive while paused are dropped so the frozen frame stays on screen.
		if (mIsPause) {
			return;
		}
		mLastPosition = position;
		mNextBitmap = bitmap;
		invalidateSelf();
	}
}
