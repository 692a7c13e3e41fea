package com.baidu;

import com.baidu.input.emotion.type.ar.video.VideoPlayer;

/**
 * A list item holder of the AR lists that may play a video: the adapter binds its bean, tells it
 * when it gains or loses focus and when its media is ready, and reaches its player (null for a
 * photo item).
 */
public interface VideoPlayerHolder {
    /**
     * setBaseBean, onFocus and onUnFocus all take the item position pos.
     */
    void setBaseBean(ArBaseBean bean, int pos);

    void onFocus(int pos);

    void onUnFocus(int pos);

    void onResourceReady();

    VideoPlayer getVideoPlayer();
}
