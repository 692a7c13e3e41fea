/*
 * A factory contract that builds a PlayerControl from an activity, a string map and two listeners.
 */
package com.baidu;

import android.app.Activity;

import java.util.Map;

public interface AuthorizerFactory {
    PlayerControl createAuthorizer(Activity activity, Map<String, String> map, VideoDownloadListener videoDownloadListener, AdListener2 adListener2);
}
