package com.baidu;

import com.baidu.input.emotion.type.ar.video.VideoPlayer;

public interface VideoViewHolder {
    /**
     * setBaseBean, onFocus and onUnFocus all take the item position pos.
     */
    void setBaseBean(ArBaseBean bean, int pos);

    void onFocus(int pos);

    void onUnFocus(int pos);

    void onResourceReady();

    VideoPlayer getVideoPlayer();
}
