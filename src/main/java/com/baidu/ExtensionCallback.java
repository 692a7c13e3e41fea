/*
 * Contract for an extension that initializes with two contexts and reports availability.
 */
package com.baidu;

import android.content.Context;

public interface ExtensionCallback {
    void init2(Context context, VoiceRecognizeUiContext voiceRecognizeContext);

    boolean isAvailable();
}
