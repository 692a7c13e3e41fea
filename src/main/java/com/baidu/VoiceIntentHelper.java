/*
 * Declares what a voice-input integration provides: creating an Intent, reporting ready, enabled
 * and active state, requesting permission with a Boolean callback, reading extras, building keys
 * and preparing with a Context.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface VoiceIntentHelper {

    Intent createIntent();

    boolean isReady();

    boolean isEnabled();

    void requestPermission(Context activity, int requestCode, Function1<? super Boolean, Unit> callback);

    String extractExtra(Intent intent, String extra);

    String buildKey(String extra, int count, int index, boolean isCustom);

    void prepare(Context activity);

    boolean isActive();
}
