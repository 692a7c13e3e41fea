/*
 * Subclasses implement deliver and cancel; onResult is a shortcut that calls deliver with null
 * ActivityOptionsCompat options.
 */
package com.baidu;

import androidx.core.app.ActivityOptionsCompat;

import android.annotation.SuppressLint;

public abstract class ResultListener3<I> {
    public abstract void deliver(@SuppressLint({"UnknownNullness"}) I input, ActivityOptionsCompat options);

    public abstract void cancel();

    public void onResult(@SuppressLint({"UnknownNullness"}) I input) {
        deliver(input, null);
    }
}
