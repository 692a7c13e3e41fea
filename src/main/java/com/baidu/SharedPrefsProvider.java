/*
 * Static helpers that wrap an Intent in a SharedPrefsStore, either directly or taken from an
 * Activity. The Activity form returns null when the activity has no intent, and both throw on a
 * null receiver through Kotlin's null check.
 */
package com.baidu;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SharedPrefsProvider {
    public static final SharedPrefsStore wrapIntent(Intent intent) {
        AppMethodBeat.i(119511);
        Intrinsics.checkNotNull(intent, "<this>");
        SharedPrefsStore sharedPrefsStore = new SharedPrefsStore(intent);
        AppMethodBeat.o(119511);
        return sharedPrefsStore;
    }

    public static final SharedPrefsStore wrapActivityIntent(Activity activity) {
        AppMethodBeat.i(119512);
        Intrinsics.checkNotNull(activity, "<this>");
        Intent intent = activity.getIntent();
        SharedPrefsStore wrapIntent = intent == null ? null : wrapIntent(intent);
        AppMethodBeat.o(119512);
        return wrapIntent;
    }
}
