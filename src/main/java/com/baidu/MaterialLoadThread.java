package com.baidu;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Loads the AR materials' packages into the camera's engine on a thread of its own, one at a
 * time, so the maker's view never waits for a package.
 */
public class MaterialLoadThread extends HandlerThread {
    public final ARCamera engine;
    public Handler handler;

    public MaterialLoadThread(ARCamera engine) {
        super("ar_material_load");
        this.engine = engine;
    }

    @Override
    protected void onLooperPrepared() {
        handler = new Handler(getLooper());
    }

    public final void post(Runnable task) {
        Handler h = handler;
        if (h == null && getLooper() != null) {
            h = handler = new Handler(getLooper());
        }
        if (h != null) {
            h.post(task);
        }
    }

    /** Loads the package at the path; the callback hears when it is loaded. */
    public void loadPackage(final String path, final ArPackageLoadCallback callback) {
        post(() -> engine.loadPackage(path, callback));
    }

    /** Takes the loaded package off the camera. */
    public void clearPackage() {
        post(engine::clearAREmotion);
    }
}
