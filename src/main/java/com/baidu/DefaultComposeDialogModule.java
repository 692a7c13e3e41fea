package com.baidu;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import java.util.List;

/**
 * The dialog module, found through ModuleManager2: it holds the SettingsProvider that init was
 * given, which DialogBuilder asks for a builder per dialog. While init has not run,
 * getImplementation is null and DialogBuilder falls back to a SettingsProvider registered on its
 * own.
 */
public class DefaultComposeDialogModule {

    private volatile SettingsProvider implementation;

    /** Sets the provider of dialog builders; a later call replaces the earlier one. */
    public void init(SettingsProvider implementation) {
        this.implementation = implementation;
    }

    /** The provider given to init, or null. */
    public SettingsProvider getImplementation() {
        return implementation;
    }

    private volatile ValueProvider4<List<DialogLifecycleListener>> listeners;

    /**
     * Sets who hears of the dialogs that the module builds (the supplier is asked for them at each
     * dialog) and, when given, the provider of dialog builders.
     */
    public void register(ValueProvider4<List<DialogLifecycleListener>> listeners, SettingsProvider implementation) {
        this.listeners = listeners;
        if (implementation != null) {
            this.implementation = implementation;
        }
    }

    /**
     * Tells the registered listeners that the dialog was made, and then when its window is shown
     * (attached; at once when it already is) and dismissed (detached).
     */
    public void dispatchCreated(final Dialog dialog) {
        ValueProvider4<List<DialogLifecycleListener>> supplier = listeners;
        final List<DialogLifecycleListener> list = supplier == null ? null : supplier.get();
        if (dialog == null || list == null || list.isEmpty()) {
            return;
        }
        for (DialogLifecycleListener listener : list) {
            listener.onDialogCreated(dialog);
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        if (decor.isAttachedToWindow()) {
            for (DialogLifecycleListener listener : list) {
                listener.onDialogShown(dialog);
            }
        }
        decor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                for (DialogLifecycleListener listener : list) {
                    listener.onDialogShown(dialog);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                for (DialogLifecycleListener listener : list) {
                    listener.onDialogDismissed(dialog);
                }
            }
        });
    }
}
