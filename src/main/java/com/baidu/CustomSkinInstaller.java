package com.baidu;

import android.content.Context;

import com.baidu.input.theme.ThemeInfo;

/**
 * Installs a custom skin that the editor saved: the skin's file (theme.path) is installed through
 * {@link SkinTaskManager} and becomes the skin in use. The callback hears toUI(101, 1) when it
 * worked and toUI(101, 0) when not; {@link #getStatus()} then holds the task's result code (see
 * SkinTaskManager.SkinTaskResult), -1 while it runs.
 */
public class CustomSkinInstaller {
    /** The what of the install's end for the callback. */
    public static final int EVENT_INSTALLED = 101;

    public final Context context;
    public final ThemeInfo theme;
    public final SkinTaskCallback callback;
    private volatile int status = -1;

    public CustomSkinInstaller(Context context, ThemeInfo theme, SkinTaskCallback callback) {
        this.context = context;
        this.theme = theme;
        this.callback = callback;
    }

    /** Starts the install; the callback hears its end on the main thread. */
    public void start() {
        SkinTaskManager.submit(new SkinTaskManager.SkinInstallTask(theme), new SkinTaskManager.SkinTaskListener() {
            @Override
            public void onComplete(SkinTaskManager.SkinTaskResult result) {
                status = result.resultCode;
                if (callback != null) {
                    callback.toUI(EVENT_INSTALLED, result.resultCode == SkinTaskManager.SkinTaskResult.OK ? 1 : 0);
                }
            }

            @Override
            public void onProgress(SkinTaskManager.SkinTaskResult result) {
            }

            @Override
            public void onCancel(SkinTaskManager.SkinTaskResult result) {
                status = result.resultCode;
                if (callback != null) {
                    callback.toUI(EVENT_INSTALLED, 0);
                }
            }
        });
    }

    /** The install's result code, or -1 while it runs. */
    public int getStatus() {
        return status;
    }
}
