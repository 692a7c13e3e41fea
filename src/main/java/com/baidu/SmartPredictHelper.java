/*
 * Holds the smart-reply switch in a lazily created, process-wide singleton. The constructor loads
 * the flag from AppConfig.prefsEditor, setEnabled changes the field and persists it, and the text
 * getters build labels from string resources. Callers should obtain the object through
 * getInstance, which is the only path here that reuses the shared instance; calling the public
 * constructor directly creates a separate flag.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

/**
 * Process-wide singleton whose enabled flag is persisted in the main preference store
 * (AppConfig.prefsEditor) under key 300, the smart-reply switch.
 */
public class SmartPredictHelper
{
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile SmartPredictHelper instance;
    public volatile boolean enabled;
    
    public SmartPredictHelper() {
        AppMethodBeat.i(142725);
        this.enabled = true;
        // Defaults to true when the preference has never been written.
        this.enabled = AppConfig.prefsEditor.getBoolean(PreferenceKeys.PREF_KEY_SMART_REPLY_SWITCH, true);
        AppMethodBeat.o(142725);
    }
    
    public static SmartPredictHelper getInstance() {
        AppMethodBeat.i(142726);
        if (SmartPredictHelper.instance == null) {
            try {
                synchronized (SmartPredictHelper.class) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from creating two instances.
                    if (SmartPredictHelper.instance == null) {
                        SmartPredictHelper.instance = new SmartPredictHelper();
                    }
                }
            } catch (final Throwable t) {
                // Closes the trace bracket before rethrowing, so AppMethodBeat.i and
                // AppMethodBeat.o stay paired even when construction fails.
                AppMethodBeat.o(142726);
                throw t;
            }
        }
        final SmartPredictHelper instance = SmartPredictHelper.instance;
        AppMethodBeat.o(142726);
        return instance;
    }
    
    public void setEnabled(final boolean enabled) {
        AppMethodBeat.i(142727);
        try {
            synchronized (SmartPredictHelper.class) {
                this.enabled = enabled;
                // apply persists asynchronously, so the field changes at once while the stored
                // value may be written later. Holding the class lock keeps concurrent calls from
                // interleaving the field update with the write.
                AppConfig.prefsEditor.putBoolean(PreferenceKeys.PREF_KEY_SMART_REPLY_SWITCH, this.enabled).apply();
            }
        } catch (final Throwable t) {
            AppMethodBeat.o(142727);
            throw t;
        }
        AppMethodBeat.o(142727);
    }
    
    public String getCloseText(final Context context) {
        AppMethodBeat.i(142730);
        // The label is the predict text followed by the close suffix resource, and getOpenText
        // builds the same way with the open suffix.
        final String string = this.getPredictText(context) + context.getResources().getString(R.string.smart_reply_close);
        AppMethodBeat.o(142730);
        return string;
    }
    
    public String getOpenText(final Context context) {
        AppMethodBeat.i(142729);
        final String string = this.getPredictText(context) + context.getResources().getString(R.string.smart_reply_open);
        AppMethodBeat.o(142729);
        return string;
    }
    
    public String getPredictText(final Context context) {
        AppMethodBeat.i(142728);
        String s;
        if (this.enabled) {
            s = context.getResources().getString(R.string.smart_predict);
        }
        else {
            s = context.getResources().getString(R.string.smart_predict);
        }
        AppMethodBeat.o(142728);
        return s;
    }
}
