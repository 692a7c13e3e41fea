package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayDeque;

/**
 * Keeps the dialogs that wait for the next time the app is opened and shows them, one after
 * another, once the splash is gone: each dismissal shows the next one, and the listener hears the
 * dismissal of the last. With none waiting the listener is told at once.
 */
public final class LaunchDialogManager {

    /** Builds one waiting dialog in the context that opens it. */
    public interface DialogFactory {
        Dialog create(Context context);
    }

    private static final LaunchDialogManager INSTANCE = new LaunchDialogManager();

    private final ArrayDeque<DialogFactory> waiting = new ArrayDeque<>();

    public static LaunchDialogManager getInstance() {
        return INSTANCE;
    }

    public void showDialogs(final Context context, final DialogInterface.OnDismissListener listener) {
        DialogFactory next;
        synchronized (this) {
            next = waiting.pollFirst();
        }
        if (next == null) {
            if (listener != null) {
                listener.onDismiss(null);
            }
            return;
        }
        Dialog dialog = next.create(context);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                showDialogs(context, listener);
            }
        });
        dialog.show();
    }
}
