/*
 * Static entry point that passes a video URL and its callback straight to
 * EmojiVideoCache.prepareVideo, between trace markers.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DelegateHelper {

    public static void registerListener(String url, EmojiVideoCache.VideoCallback callback) {
        AppMethodBeat.i(132574);
        EmojiVideoCache.prepareVideo(url, callback);
        AppMethodBeat.o(132574);
    }
}
