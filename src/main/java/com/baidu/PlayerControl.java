/*
 * Playback control contract: load takes a path, and the other calls start, pause, resume and
 * destroy playback.
 */
package com.baidu;

public interface PlayerControl {

    void load(String path);

    void start();

    void resume();

    void pause();

    void destroy();
}
