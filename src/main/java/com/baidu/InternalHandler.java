/*
 * Delivers AsyncTaskCompat results on the looper it was built with, calling onPostExecute for
 * completed tasks and ignoring message codes 2 and 3.
 */
package com.baidu;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class InternalHandler extends Handler {

    public InternalHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        AppMethodBeat.i(113831);
        // Cast without a check, so every message sent here must carry an AsyncResult.
        AsyncTaskCompat.AsyncResult result = (AsyncTaskCompat.AsyncResult) msg.obj;
        switch (msg.what) {
            case 1: // 完成任务
                AsyncTaskCompat task = result.task;
                task.onPostExecute(result.data[0]);
                // Status becomes 3 only after onPostExecute returns.
                task.status = 3;
                // Drops the reference to the result once it has been delivered.
                msg.obj = null;
                break;
            case 2:
            // Cancellation, and code 2, are received and deliberately do nothing.
            case 3: // 取消
                break;
        }
        AppMethodBeat.o(113831);
    }


}
