package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Wraps the intent that opened (or will open) a screen and reads its extras by key, so that a
 * screen's arguments are looked up in one place. A missing extra reads as null or the default.
 */
public final class SharedPrefsStore {
    public final Intent intent;

    public SharedPrefsStore(Intent intent) {
        this.intent = intent;
    }

    /** The wrapped intent. */
    public final Intent getIntent() {
        return this.intent;
    }

    /** The wrapped intent, to start the screen with. */
    public final Intent build() {
        return this.intent;
    }

    /** Starts the screen from the context (a new task when the context is no activity). */
    public final void start(Context context) {
        if (!(context instanceof Activity)) {
            this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(this.intent);
    }

    /** The string extra under key, or null when it is absent. */
    public final String getString(String key) {
        return this.intent.getStringExtra(key);
    }

    /** The boolean extra under key, or defaultValue when it is absent. */
    public final boolean getBoolean(String key, boolean defaultValue) {
        return this.intent.getBooleanExtra(key, defaultValue);
    }

    /** The extra of any type under key (a Serializable or Parcelable object), or null. */
    public final Object getObject(String key) {
        Bundle extras = this.intent.getExtras();
        return extras == null ? null : extras.get(key);
    }
}
