package com.baidu;

import android.content.Context;

/**
 * Imports a downloaded dictionary file into the core (as a cell of the given kind) on a thread of
 * its own, then tells the listener: event {@code event} with 1 when the core took the file, 0 when
 * it refused it.
 */
public class DictImportTask implements Runnable {
    public final SizeChangeListener2 listener;
    public final int event;
    public final int kind;
    public final String path;
    public final Context context;

    public DictImportTask(SizeChangeListener2 listener, int event, int kind, String path, Context context) {
        this.listener = listener;
        this.event = event;
        this.kind = kind;
        this.path = path;
        this.context = context;
    }

    public void start() {
        new Thread(this, "dict-import").start();
    }

    @Override
    public void run() {
        int result;
        try {
            result = IptCoreManager.getFeatureConfig().installCell2(kind, path);
        } catch (RuntimeException e) {
            result = -1;
        }
        if (listener != null) {
            listener.onSizeChanged(event, result >= 0 ? 1 : 0);
        }
    }
}
