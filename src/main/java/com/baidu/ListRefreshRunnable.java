/*
 * Posted by MusicListCallback.onAvailable to the manager's work thread, it starts downloadMusics
 * for the callback's manager and id list on that thread.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ListRefreshRunnable implements Runnable {
    public final MusicListCallback callback;

    public ListRefreshRunnable(MusicListCallback musicListCallback) {
        this.callback = musicListCallback;
    }

    @Override
    public void run() {
        AppMethodBeat.i(139130);
        MusicListCallback musicListCallback = this.callback;
        ARMusicManager.accessDownloadMusics(musicListCallback.manager, musicListCallback.list);
        AppMethodBeat.o(139130);
    }
}
