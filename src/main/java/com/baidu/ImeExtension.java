/*
 * Describes a pluggable input-method extension: its name, availability and default state, when to
 * show it, its priority, its candidate type, and an int-returning command entry point.
 */
package com.baidu;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

public interface ImeExtension {
    String getName();

    boolean isAvailable();

    boolean isSupported(Context context);

    boolean isDefault();

    boolean shouldShow(Context context);

    int getPriority(Context context);

    int getCandidateType();

    int handleCommand(Context context, int commandType, int value, Bundle extras);

    boolean isEnabledFor(Context context, EditorInfo editorInfo);
}
