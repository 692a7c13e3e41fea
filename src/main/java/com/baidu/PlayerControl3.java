/*
 * Contract for controlling a player: listeners, pause, resume, mute and teardown.
 */
package com.baidu;

public interface PlayerControl3 {
    void addListener(String str, AdListener2 adListener2);

    void destroy();

    void pause();

    void resume();

    void setMuted(boolean z);
}
