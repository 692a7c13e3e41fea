package com.baidu;

import com.baidu.mint.util.video.EasyVideoPlayer;

/**
 * Told when the video player of a card fails; {@code errorCode} is the media player's error
 * ("what") code and {@code error} describes it.
 */
public interface VideoPlayerCallback {
    void onError(EasyVideoPlayer player, int errorCode, Exception error);
}
