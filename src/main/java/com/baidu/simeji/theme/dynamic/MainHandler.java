package com.baidu.simeji.theme.dynamic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.simeji.util.DebugLog;

import java.lang.ref.WeakReference;

/**
 * Brings the decoded frames to the drawable on the main thread: message 2200 carries the frame
 * (position in arg1), 2300 a failed decode. The drawable is held weakly, so a frame that arrives
 * after it is gone is dropped.
 */
public class MainHandler extends Handler {

    public static final int MESSAGE_FRAME_READY = 2200;

    public static final int MESSAGE_FRAME_FAILED = 2300;

    public final WeakReference<AbstractDrawable> mDrawableRef;

    public MainHandler(AbstractDrawable drawable) {
        super(Looper.getMainLooper());
        mDrawableRef = new WeakReference<>(drawable);
    }

    @Override
    public void handleMessage(Message msg) {
        AbstractDrawable drawable = mDrawableRef.get();
        if (drawable == null) {
            return;
        }
        if (msg.what == MESSAGE_FRAME_READY && msg.obj instanceof BitmapWrapper) {
            drawable.drawBitmap(msg.arg1, (BitmapWrapper) msg.obj);
        } else if (msg.what == MESSAGE_FRAME_FAILED) {
            DebugLog.e("Dynamic frame could not be decoded");
        }
    }
}
