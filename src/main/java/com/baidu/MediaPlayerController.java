/*
 * Abstracts the playback control and listener registration of android.media.MediaPlayer;
 * setDataSource and prepare are the only calls declared to throw IOException.
 */
package com.baidu;

import android.media.MediaPlayer;

import java.io.IOException;

public interface MediaPlayerController {
    void start();
    int getCurrentPosition();
    int getDuration();
    boolean isPlaying();
    void pause();

    void release();
    void seekTo(int time);
    void stop();

    void setDataSource(String musicUrl) throws IOException;
    void setOnCompletionListener(MediaPlayer.OnCompletionListener listener);
    void setOnErrorListener(MediaPlayer.OnErrorListener listener);
    void setOnPreparedListener(MediaPlayer.OnPreparedListener listener);
    void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener);
    void prepare() throws IOException;
}
