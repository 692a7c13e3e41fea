/*
 * share first refreshes network information. It then either completes the callback at once with
 * null, or builds a handler chosen by bits 4 to 7 of channelFlags and executes it. cancelShare
 * cancels whichever handler share stored last.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class ShareManager2 {
    /**
     * Holds the most recent handler created by share, so that cancelShare can reach it.
     */
    public ShareTask shareHandler;

    public static class ShareParams {
        public int channelFlags;
        public int count;
        public List<ShareTask.ShareContent> images;
        public String link;
        public String text;
        public String title;
        /** The local image of the share; refreshCache empties the cache directory when it is gone. */
        public String imagePath;
        public byte type;
    }

    public ShareManager2() {
    }

    public void share(Context context, ShareUtils.ShareCallback shareCallback, ShareParams shareParams) {
        AppMethodBeat.i(125891);
        NetworkUtil.updateNetworkInfo(AppConfig3.getApplication());
        // When lockState is zero or negative, or no params are given, the callback completes with
        // null and no handler is built.
        if (AppConfig3.lockState <= 0 || shareParams == null) {
            shareCallback.onShareComplete(null);
            AppMethodBeat.o(125891);
            return;
        }
        // Mask 240 (0xF0) keeps bits 4 to 7 only. For example, channelFlags 0x13 masks to 0x10 =
        // 16, which selects ShareController3.
        if ((shareParams.channelFlags & 240) == 0) {
            this.shareHandler = new ShareInfoProvider(shareCallback, context, shareParams);
        } else if ((shareParams.channelFlags & 240) == 16) {
            this.shareHandler = new ShareController3(shareCallback, context, shareParams);
        } else if ((shareParams.channelFlags & 240) == 32) {
            this.shareHandler = new ShareInfoBuilder(shareCallback, context, shareParams);
        }
        this.shareHandler.execute();
        AppMethodBeat.o(125891);
    }

    /**
     * Cancels only the last handler created. It does nothing if share has never built one.
     */
    public void cancelShare() {
        AppMethodBeat.i(125894);
        if (this.shareHandler != null) {
            this.shareHandler.cancel();
        }
        AppMethodBeat.o(125894);
    }
}
