/*
 * Callbacks for player events: prepared, start, pause, position and seek updates, volume list,
 * completion and errors.
 */
package com.baidu;

import java.util.List;

public interface PlayerListener {
    void onGetVolumes(List<Integer> list);

    void onPlayerComplete();

    void onPlayerError(int i);

    void onPlayerPause();

    void onPlayerPostion(long j, float f);

    void onPlayerPrepared(int i);

    void onPlayerStart();

    void onSeekComplete(long j, float f);
}
