/*
 * Watches the system setting "input_method_state" and reports it as a boolean to one listener. The
 * constructor builds a ContentObserver bound to the main looper; startObserving stores the
 * listener and registers that observer, while stopObserving clears the listener, unregisters, and
 * then deletes the setting's URI.
 */
package com.baidu;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.ref.WeakReference;

public class InputMethodStateObserver {
    public WeakReference<Context> contextRef;
    public StateListener listener;
    public ContentObserver observer;
    public Uri stateUri = Settings.System.getUriFor("input_method_state");

    public interface StateListener {
        void onStateChanged(boolean active);
    }

    public InputMethodStateObserver(Context context) {
        AppMethodBeat.i(67448);
        // Only a weak reference to the application context is kept, so each method skips its work
        // once that context has been collected.
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        this.stateUri = Settings.System.getUriFor("input_method_state");
        this.observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                AppMethodBeat.i(71903);
                Context context = contextRef.get();
                if (context != null) {
                    // A missing setting reads as 0; any non-zero value is reported as true.
                    boolean shown = SettingsCompat.getIntSetting(context, "input_method_state", 0) != 0;
                    if (listener != null) {
                        listener.onStateChanged(shown);
                    }
                }
                AppMethodBeat.o(71903);
            }
        };
        AppMethodBeat.o(67448);
    }

    public void startObserving(StateListener listener) {
        AppMethodBeat.i(67454);
        this.listener = listener;
        Context context = this.contextRef.get();
        if (context != null) {
            // notifyForDescendants is false, so only changes to this exact URI trigger onChange.
            context.getContentResolver().registerContentObserver(this.stateUri, false, this.observer);
        }
        AppMethodBeat.o(67454);
    }

    public void stopObserving() {
        AppMethodBeat.i(67464);
        // The listener is cleared first, so a change delivered during teardown is dropped.
        this.listener = null;
        Context context = this.contextRef.get();
        if (this.observer != null && context != null) {
            context.getContentResolver().unregisterContentObserver(this.observer);
            try {
                // Errors from the delete are swallowed; unregistering has already happened by
                // then.
                context.getContentResolver().delete(this.stateUri, null, null);
            } catch (Exception e) {
            }
        }
        AppMethodBeat.o(67464);
    }
}
