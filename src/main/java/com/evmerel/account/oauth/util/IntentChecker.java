/*
 * Probes an activity's launch intent for extras that cannot be unpacked. It builds a new Intent
 * from it, forces the extras to unparcel, and classifies the exceptions. true means nothing was
 * detected. false means a BadParcelableException, or a RuntimeException caused by
 * ClassNotFoundException.
 */
package com.evmerel.account.oauth.util;

import android.app.Activity;
import android.content.Intent;
import android.os.BadParcelableException;

import com.baidu.Logger;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class IntentChecker {
    public static final String TAG = IntentChecker.class.getSimpleName();

    public IntentChecker() {
    }

    public boolean checkActivityIntent(Activity activity) {
        AppMethodBeat.i(2354);
        // A missing activity or intent counts as passing.
        if (activity == null || activity.getIntent() == null) {
            AppMethodBeat.o(2354);
            return true;
        } else {
            Intent intentClone = new Intent(activity.getIntent());

            try {
                this.unparcelIntent(intentClone);
            } catch (BadParcelableException e) {
                Logger.warn(TAG, "fail checking ParcelableAttack for Activity " + activity.getClass().getName());
                AppMethodBeat.o(2354);
                return false;
            } catch (RuntimeException e) {
                if (e.getCause() instanceof ClassNotFoundException) {
                    Logger.warn(TAG, "fail checking SerializableAttack for Activity " + activity.getClass().getName());
                    AppMethodBeat.o(2354);
                    return false;
                }
            }

            AppMethodBeat.o(2354);
            return true;
        }
    }

    // Reading any extra forces the intent's extras to be unparcelled
    public void unparcelIntent(Intent intent) {
        AppMethodBeat.i(2357);
        String unused = intent.getStringExtra("");
        AppMethodBeat.o(2357);
    }
}
