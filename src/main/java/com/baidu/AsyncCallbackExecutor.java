package com.baidu;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The voice print model: writes a voice print's new name to the note store off the main thread
 * and hands the outcome to its callback on the main thread.
 */
public class AsyncCallbackExecutor {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int generation;

    /** Renames voice print id of note noteId to name; the callback gets whether it was stored. */
    public void queryAndNotify(final String id, final String name, final String noteId, final ValueCallback6<Boolean> callback) {
        final int requested = generation;
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                final boolean updated = NoteRepository2.getInstance().updateMemberSentence(id, name, noteId);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (requested == generation && callback != null) {
                            callback.accept(updated);
                        }
                    }
                });
            }
        });
    }

    /** Results of requests made before this call are dropped. */
    public void cancelCallbacks() {
        generation++;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
