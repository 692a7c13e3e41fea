/*
 * Passes a context and a string to ApkInstaller.install on each accept. initHostSdk registers it
 * as the installer, and any exception from install reaches the caller.
 */
package com.baidu;

import android.content.Context;

public class ContextStringConsumer implements ThrowingBiConsumer<Context, String> {
    public ContextStringConsumer(ImeApplicationLifecycleOwner owner) {
    }

    public void handle(Context context, String endText) throws Exception {
        ApkInstaller.install(context, endText);
    }

    @Override
    public void accept(Context context, String s) throws Exception {
        this.handle(context, s);
    }
}
