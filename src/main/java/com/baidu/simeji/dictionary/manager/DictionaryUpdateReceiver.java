/*
 * Reloads the Simeji dictionary when a broadcast arrives whose action is this class's fully
 * qualified name, delegating the work to the DictionaryManager passed at construction.
 */
package com.baidu.simeji.dictionary.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DictionaryUpdateReceiver extends BroadcastReceiver {
    public static final String ACTION;
    public final DictionaryManager mDictionaryManager;

    static {
        AppMethodBeat.i(105858);
        // The action is the class's own name, so senders must build their intent with this
        // constant.
        ACTION = DictionaryUpdateReceiver.class.getName();
        AppMethodBeat.o(105858);
    }

    public DictionaryUpdateReceiver(final DictionaryManager dictionaryManager) {
        mDictionaryManager = dictionaryManager;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        AppMethodBeat.i(105852);
        final String action = intent.getAction();
        // Other actions are ignored. Even a matching one only reloads when the current language is
        // "en".
        if (ACTION.equals(action)) {
            mDictionaryManager.resetSimejiDictionary();
        }
        AppMethodBeat.o(105852);
    }
}
