/*
 * An ActivityResultContract that takes no input and returns a chosen image path as a String.
 * createIntent sends the launch to the VoiceIntentHelper module when that module is active and
 * mode is not 101. Otherwise it uses an image-list intent built from the constructor's settings.
 * parseResult reads the answer back, picking the extra reader by mode alone.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ImageListContract extends androidx.activity.result.contract.ActivityResultContract<kotlin.Unit, String> {
    public final int maxCount;
    public final int minWidth;
    public final int minHeight;
    public final int mode;
    public final int spanCount;
    public final int flags;
    public final boolean enableCrop;

    public ImageListContract(int i, int i2, int i3, int i4, int i5, int i6, boolean z) {
        this.maxCount = i;
        this.minWidth = i2;
        this.minHeight = i3;
        this.mode = i4;
        this.spanCount = i5;
        this.flags = i6;
        this.enableCrop = z;
    }

    /**
     * Accepts the input as Object and casts it to Unit before calling createIntent, so any other
     * type throws ClassCastException.
     */
    public Intent a(Context context, Object o) {
        AppMethodBeat.i(7490);
        Intent intent = this.createIntent(context, (kotlin.Unit) o);
        AppMethodBeat.o(7490);
        return intent;
    }

    @Override
    public Intent createIntent(Context context, kotlin.Unit input) {
        AppMethodBeat.i(7480);
        Intent intent = ModuleManager2.get(VoiceIntentHelper.class).isActive() && mode != 101 ? ModuleManager2.get(VoiceIntentHelper.class).createIntent() : ImageListIntents.instance.buildIntent(context, maxCount, minWidth, minHeight, mode, spanCount, flags, enableCrop);
        AppMethodBeat.o(7480);
        return intent;
    }

    public String parseImageList(int resultCode, Intent intent) {
        AppMethodBeat.i(7488);
        String imagePath = null;
        // -1 is Activity.RESULT_OK, and any other result code, including a cancel, returns null.
        if (resultCode == -1) {
            if (mode == 101) {
                imagePath = IntentUtils.getFirstStringExtra(intent, "image_list_result");
            } else {
                imagePath = ModuleManager2.get(VoiceIntentHelper.class).extractExtra(intent, "image_list_result");
            }
        }
        AppMethodBeat.o(7488);
        return imagePath;
    }

    @Override
    public String parseResult(int i, Intent intent) {
        AppMethodBeat.i(7495);
        String a = this.parseImageList(i, intent);
        AppMethodBeat.o(7495);
        return a;
    }
}
