/*
 * Loops playback. On each completion, when the path lies in the AR music directory and parses to a
 * positive id, it calls decryptMusic for that id, then seeks to 0 and restarts the same player.
 */
package com.baidu;

import android.media.MediaPlayer;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
    public final String path;

    public LoopCompletionListener(PlayerData playerData, String path) {
        this.path = path;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        AppMethodBeat.i(137351);
        if (ARMusicManager.getInstance().isInMusicDir(this.path)) {
            int id = ARMusicManager.parseIdFromPath(this.path);
            if (id > 0) {
                ARMusicManager.getInstance().decryptMusic(id);
            }
        }
        mediaPlayer.seekTo(0);
        mediaPlayer.start();
        AppMethodBeat.o(137351);
    }
}
