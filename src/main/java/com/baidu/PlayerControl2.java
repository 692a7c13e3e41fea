package com.baidu;

/**
 * Startable with seek, mute and index control added; T is the result type given to setItem.
 */
public interface PlayerControl2<T> extends Startable {
    int getCurrentIndex();

    void prepare();

    void setItem(ResultCallback12<T> resultCallback12, int i);

    void setMuted(boolean z);

    void seekTo(int i);

    void moveToFirst();

    int getDuration();

    void start();

    void stop();

    boolean isPlaying();

    void deleteSelected();

    void exitEditMode();
}
