package com.vivo.upgradelibrary.appstore;

import android.os.Handler;
import android.os.Looper;

import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.utils.ThreadPool;

/**
 * A question to the app store's content provider: asked off the main thread (the provider lives in
 * another process), its answer handled on the main thread.
 */
public abstract class ContentProviderAppStoreCommand {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public abstract Boolean doInBackground();

    public void doPostExecute(Object result) {
    }

    public final void execute() {
        ThreadPool.getExecutor().execute(() -> {
            Boolean result;
            try {
                result = doInBackground();
            } catch (Exception e) {
                Logger2.warn("AppStoreCommand", "app store command failed: " + e);
                result = Boolean.FALSE;
            }
            final Boolean answer = result;
            handler.post(() -> doPostExecute(answer));
        });
    }
}
