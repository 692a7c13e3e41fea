package com.baidu;

import android.graphics.Bitmap;
import android.os.SystemClock;

/**
 * The thumbnail loads of the AR emoji panel's grid ({@link MaterialGridAdapter}). A run starts
 * when a grid gets its list; each thumbnail counts once its decode is queued and again once it is
 * decoded. The run ends when the AR tab is made anew (ArModuleFactory.onCreate), and how many of
 * the queued thumbnails came in, and in what time, goes to the log.
 */
public class ArThumbnailLoads implements BitmapLoadCallback {
    private long startTime;
    private int queued;
    private int loaded;
    private boolean running;

    @Override
    public synchronized void onStart() {
        startTime = SystemClock.uptimeMillis();
        queued = 0;
        loaded = 0;
        running = true;
    }

    @Override
    public synchronized void onUrlLoaded(String str, ImageLoadInfo imageLoadInfo) {
        if (running) {
            queued++;
        }
    }

    @Override
    public synchronized void onBitmapLoaded(Bitmap bitmap, ImageLoadInfo imageLoadInfo) {
        if (running && bitmap != null) {
            loaded++;
        }
    }

    @Override
    public synchronized void onFinish() {
        if (!running) {
            return;
        }
        running = false;
        Logger5.d("ARLOG", "ArThumbnailLoads:onFinish: " + loaded + "/" + queued + " thumbnails in "
                + (SystemClock.uptimeMillis() - startTime) + "ms");
    }
}
