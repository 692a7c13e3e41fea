package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the phone's own services lend the shop: their photo picker in place of the app's picture
 * list, their purchase service for the SVIP button, a check before sharing. This phone lends none
 * of them: pictures come from the app's own list, the SVIP purchase is not offered and sharing is
 * never held back.
 */
public final class ShopHostAbilities implements VoiceIntentHelper {
    /** The system's picture picker, for a phone whose picker the shop would use. */
    @Override
    public Intent createIntent() {
        return new Intent(Intent.ACTION_PICK).setType("image/*");
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    /** Answers at once that nothing stops the action (false: not held back). */
    @Override
    public void requestPermission(Context activity, int requestCode, Function1<? super Boolean, Unit> callback) {
        if (callback != null) {
            callback.invoke(false);
        }
    }

    /** The picked picture: the extra's first path, else the picker's address. */
    @Override
    public String extractExtra(Intent intent, String extra) {
        if (intent == null) {
            return null;
        }
        ArrayList<String> paths = intent.getStringArrayListExtra(extra);
        if (paths != null && !paths.isEmpty()) {
            return paths.get(0);
        }
        return intent.getData() == null ? null : intent.getData().toString();
    }

    /** The picture's path as it is: the app's own list already gives a file of the size asked. */
    @Override
    public String buildKey(String extra, int count, int index, boolean isCustom) {
        return TextUtils.isEmpty(extra) ? "" : extra;
    }

    @Override
    public void prepare(Context activity) {
    }

    /** Whether the phone's picker stands in for the app's picture list: it does not here. */
    @Override
    public boolean isActive() {
        return false;
    }
}
