/*
 * Adapts one Android MediaPlayer to the MediaPlayerController interface by forwarding each call to
 * it. Two calls go beyond a plain pass-through: prepare starts asynchronous preparation, and stop
 * also resets the player.
 */
package com.baidu;

import android.media.MediaPlayer;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

/**
 * MediaPlayer的简单封装
 */
public class MediaPlayerWrapper implements MediaPlayerController {

    /**
     * Created once in the constructor and never replaced, so after release() the wrapper cannot be
     * used again; MediaPlayer throws IllegalStateException for most calls once released.
     */
    public MediaPlayer player;

    public MediaPlayerWrapper() {
        AppMethodBeat.i(151288);
        player = new MediaPlayer();
        AppMethodBeat.o(151288);
    }

    @Override
    public void setDataSource(String path)
            throws IOException {
        AppMethodBeat.i(151289);
        player.setDataSource(path);
        AppMethodBeat.o(151289);
    }

    @Override
    public void prepare()
            throws IOException {
        AppMethodBeat.i(151290);
        // Maps to prepareAsync, so it returns before the player is ready; start is only valid
        // after the OnPreparedListener fires, and no IOException is actually thrown here.
        player.prepareAsync();
        AppMethodBeat.o(151290);
    }

    @Override
    public void start() {
        AppMethodBeat.i(151291);
        player.start();
        AppMethodBeat.o(151291);
    }

    @Override
    public void pause() {
        AppMethodBeat.i(151292);
        player.pause();
        AppMethodBeat.o(151292);
    }

    @Override
    public boolean isPlaying() {
        AppMethodBeat.i(151293);
        boolean isPlaying = player.isPlaying();
        AppMethodBeat.o(151293);
        return isPlaying;
    }

    @Override
    public void stop() {
        AppMethodBeat.i(151294);
        player.stop();
        // The reset returns the player to the Idle state, so setDataSource and prepare must be
        // called again before the next start.
        player.reset();
        AppMethodBeat.o(151294);
    }

    @Override
    public void seekTo(int progress) {
        AppMethodBeat.i(151295);
        // The value is a position in milliseconds; completion is reported through the
        // OnSeekCompleteListener.
        player.seekTo(progress);
        AppMethodBeat.o(151295);
    }

    @Override
    public int getCurrentPosition() {
        AppMethodBeat.i(151296);
        int currentPosition = player.getCurrentPosition();
        AppMethodBeat.o(151296);
        return currentPosition;
    }

    /*获取当前音频总时长*/
    @Override
    public int getDuration() {
        AppMethodBeat.i(151297);
        // In milliseconds; MediaPlayer returns -1 when no duration is available, for example
        // before preparation.
        int duration = player.getDuration();
        AppMethodBeat.o(151297);
        return duration;

    }

    @Override
    public void release() {
        AppMethodBeat.i(151298);
        player.release();
        AppMethodBeat.o(151298);
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        AppMethodBeat.i(151299);
        // Set listeners before prepare, otherwise an early prepared callback can be missed.
        player.setOnPreparedListener(listener);
        AppMethodBeat.o(151299);
    }

    @Override
    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        AppMethodBeat.i(151300);
        player.setOnSeekCompleteListener(listener);
        AppMethodBeat.o(151300);
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        AppMethodBeat.i(151301);
        player.setOnCompletionListener(listener);
        AppMethodBeat.o(151301);
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        AppMethodBeat.i(151302);
        player.setOnErrorListener(listener);
        AppMethodBeat.o(151302);
    }
}
