/*
 * Creates a PlayerControl3 for an activity, given a download listener.
 */
package com.baidu;

import android.app.Activity;

public interface ViewFactory2 {
    PlayerControl3 createView(Activity activity, VideoDownloadListener videoDownloadListener);
}
