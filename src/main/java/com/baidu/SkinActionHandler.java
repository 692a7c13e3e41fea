package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.input.theme.ThemeInfo;

/**
 * Carries out the share actions of a skin's detail popup. The action code is the share platform
 * of {@link ShareHelper}: 1 to 5 the share bar's platforms, 6 (and any other code) the system
 * share sheet. The skin is shared as a link with its name, description and thumbnail; the
 * listener hears the start and the end ("success" or "fail" first in the result texts).
 */
public class SkinActionHandler {
    private volatile int cancelCount;

    /** Whether the skin can be shared: a store skin with an address to share. */
    public static boolean canShare(ThemeInfo theme) {
        return theme != null && !theme.isDefault() && !TextUtils.isEmpty(theme.url);
    }

    /** Shares theme on the platform given by action; a skin that can't be shared is ignored. */
    public void handle(Context context, final ShareHelper.SkinShareListener listener, ThemeInfo theme, byte action) {
        if (context == null || !canShare(theme)) {
            return;
        }
        final int shareCancelCount = cancelCount;
        int platform = action >= 1 && action <= 6 ? action : 6;
        new ShareHelper(context).shareLink(platform, theme.getName(), theme.url, theme.description,
                theme.thumbnailUrl, new ShareCallback2() {
                    @Override
                    public void onShareStart() {
                        if (cancelCount == shareCancelCount && listener != null) {
                            listener.onShareStart();
                        }
                    }

                    @Override
                    public void onShareFailed(int errCode) {
                        if (cancelCount == shareCancelCount && listener != null) {
                            listener.onShareComplete(new String[]{"fail", String.valueOf(errCode)});
                        }
                    }

                    @Override
                    public void onShareComplete() {
                        if (cancelCount == shareCancelCount && listener != null) {
                            listener.onShareComplete(new String[]{"success"});
                        }
                    }
                });
    }

    /** Drops the results of a running share: the listener hears nothing more of it. */
    public void cancel() {
        cancelCount++;
    }
}
