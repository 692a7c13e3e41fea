package com.baidu;

import android.content.Context;

/**
 * Shares a store entry: its store page (the list's package address with its id) as a link, on
 * the platform of the action code (1 to 5 the share bar's platforms, 6 and others the system's
 * share sheet). The listener hears the start and the end ("success" or "fail" first in the result
 * texts), unless the share is cancelled.
 */
public class EmojiShareHelper {
    private volatile int cancelCount;

    public void share(Context context, final ShareHelper.SkinShareListener listener, int id, byte shareType, int type) {
        if (context == null) {
            return;
        }
        final int shareCancelCount = cancelCount;
        ResourceStrings.loadUris(context.getResources());
        String url = ResourceStrings.uris[type == 0 ? 15 : 16].replace("**", String.valueOf(id));
        int platform = shareType >= 1 && shareType <= 6 ? shareType : 6;
        new ShareHelper(context).shareLink(platform, context.getString(com.baidu.input_vivo.R.string.bottom_action_bar_emoji),
                url, "", null, new ShareCallback2() {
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

    /** Drops the results of a running share. */
    public void cancel() {
        cancelCount++;
    }
}
