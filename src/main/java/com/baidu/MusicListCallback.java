/*
 * Network-state callback built by ARMusicManager.fetchMusicList with the manager and requested
 * ids. When the network is available it posts a ListRefreshRunnable to the work handler, unless
 * release has nulled it. When unavailable it clears the plain-copy map and listLoading under the
 * class monitor, so a waiting getMusicPath resumes.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class MusicListCallback implements NetworkCallback {
    public final ARMusicManager manager;
    public final List list;

    public MusicListCallback(ARMusicManager musicManager, List list) {
        this.manager = musicManager;
        this.list = list;
    }

    @Override
    public void onAvailable() {
        AppMethodBeat.i(140016);
        if (ARMusicManager.getWorkHandler(this.manager) != null) {
            ARMusicManager.getWorkHandler(this.manager).post(new ListRefreshRunnable(this));
        }
        AppMethodBeat.o(140016);
    }

    @Override
    public void onUnavailable() {
        AppMethodBeat.i(140018);
        synchronized (ARMusicManager.class) {
            try {
                // Emptying the map makes later lookups decrypt again from the encrypted copies
                // instead of reusing old plain paths.
                ARMusicManager.getDecryptedPaths(this.manager).clear();
                ARMusicManager.setListLoading(this.manager, false);
            } catch (Throwable th) {
                AppMethodBeat.o(140018);
                throw th;
            }
        }
        AppMethodBeat.o(140018);
    }
}
