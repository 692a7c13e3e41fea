/*
 * Runs on the drawable's background looper and turns seek requests into paced frame decodes. A
 * seek queues a frame unless an equal BitmapWrapper is already queued. A self-repeating
 * MESSAGE_GET_BITMAP loop takes one queued frame per tick and hands it to FrameLoader. Each result
 * is posted to mMainHandler, spaced so deliveries are at least mInterval ms apart.
 */
package com.baidu.simeji.theme.dynamic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;

public class DynamicHandler extends Handler {

	public static final String TAG = "DynamicHandler";

	public static final int MESSAGE_SEEK_TO_FRAME = 100;

	public static final int MESSAGE_STOP_LOOP = 101;

	public static final int MESSAGE_GET_BITMAP = 102;

	public Context mContext;

	public Handler mMainHandler;

	public BitmapWrapper currentBW;

	public final ArrayDeque<BitmapWrapper> deque = new ArrayDeque<>();

	/**
	 * Milliseconds between fetch ticks, and the minimum gap between delivered frames.
	 */
	public final long mInterval = 20;

	/**
	 * The time the last delivered frame is scheduled to arrive, not the time it was decoded.
	 */
	public long lastTime = System.currentTimeMillis();

	public boolean loopStart = false;

	public DynamicHandler(Context context, Looper looper) {
		super(looper);
		mContext = context;
	}

	/**
	 * 消息分发
	 */
	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
			case MESSAGE_SEEK_TO_FRAME:
				BitmapWrapper bitmapWrapper = new BitmapWrapper(msg.arg1, (String) msg.obj);
				if (!deque.contains(bitmapWrapper)) {
					deque.add(bitmapWrapper);
					// Kicks off the fetch loop when it is not marked as running.
					if (!loopStart) {
						sendMessage(Message.obtain(this, MESSAGE_GET_BITMAP));
					}
				}
				break;
			case MESSAGE_STOP_LOOP:
				// A GET_BITMAP that is already scheduled still runs; if the queue is not empty, it
				// sets loopStart again and the loop continues.
				loopStart = false;
				break;
			case MESSAGE_GET_BITMAP:
				currentBW = deque.poll();
				if (currentBW != null) {
					loopStart = true;
					getBitmap(currentBW.mIndex, currentBW.mPath);
				}
				// Once started, the loop keeps rescheduling every mInterval, even with an empty
				// queue, until a stop message arrives.
				if (loopStart) {
					sendMessageDelayed(Message.obtain(this, MESSAGE_GET_BITMAP), mInterval);
				}
				break;
		}
	}

	private void getBitmap(final int position, String filePath) {
		FrameLoader.getInstance().load(mContext, position, filePath, new FrameCallback() {
			@Override
			public void onSuccess(BitmapWrapper result) {
				result.mIndex = position;
				Message msg = Message.obtain(mMainHandler, 2200, position, -1, result);
				long t = System.currentTimeMillis();
				// With lastTime 1000 and now 1005, delay is 15, the frame is posted for 1020 and
				// lastTime becomes 1020. If now is 1030, delay is 0.
				long delay = Math.max(0, mInterval - (t - lastTime));
				mMainHandler.sendMessageDelayed(msg, delay);
				lastTime = t + delay;
			}

			@Override
			public void onFailed(String error) {
				// A failure sends 2300 with no index or path.
				Message msg = Message.obtain(mMainHandler, 2300);
				mMainHandler.sendMessage(msg);
			}
		});
	}

}
