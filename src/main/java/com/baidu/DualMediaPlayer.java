/*
 * Plays two MediaPlayers as one unit. Player A is muted and receives the Surface, while setVolume
 * and setBackgroundSource change player B only. Start, pause, prepare and release are sent to both
 * players. Completion listeners set a finished flag for each player, and handleLoop runs once A
 * has finished, either from A's own completion or from B's completion after A's. With looping on,
 * handleLoop rewinds both players and restarts any idle one on ThreadPool2; otherwise it passes
 * both players to the OnLoopListener. The paused flag blocks the automatic restart after pause().
 */
package com.baidu;

import android.media.MediaPlayer;
import android.view.Surface;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

public class DualMediaPlayer {
    public MediaPlayer playerA, playerB;
    /**
     * Volatile because completion callbacks and executor tasks write these flags.
     */
    public volatile boolean aFinished, bFinished;
    public OnLoopListener loopListener;
    /**
     * False by default, so without setLooping(true) each completion goes to the listener instead
     * of restarting.
     */
    public boolean looping;
    public boolean paused;

    public DualMediaPlayer() {
        AppMethodBeat.i(137174);
        playerA = new MediaPlayer();
        playerA.setVolume(0, 0);

        playerB = new MediaPlayer();
        playerA.setLooping(false);
        playerB.setLooping(false);

        playerA.setOnCompletionListener(mp -> {
            AppMethodBeat.i(137193);
            aFinished = true;
            // A's completion always reaches handleLoop, even while B is still playing; handleLoop
            // then restarts only the players that are not playing.
            handleLoop();
            AppMethodBeat.o(137193);
        });

        playerB.setOnCompletionListener(mp -> {
            AppMethodBeat.i(137192);
            bFinished = true;
            // If B finishes first it waits; A's later completion triggers the loop instead.
            if (!aFinished) {
                AppMethodBeat.o(137192);
                return;
            }

            handleLoop();
            AppMethodBeat.o(137192);
        });
        AppMethodBeat.o(137174);
    }

    // 将播放音乐暂停
    public void pause() {
        AppMethodBeat.i(137183);
        Logger5.log("ARLOG", "ARMediaPlayer:pause");
        paused = true;
        pausePlayers();
        AppMethodBeat.o(137183);
    }

    public final void pausePlayers() {
        AppMethodBeat.i(137184);
        if (playerA.isPlaying()) {
            playerA.pause();
        }
        if (playerB.isPlaying()) {
            playerB.pause();
        }
        AppMethodBeat.o(137184);
    }

    /**
     * Uses the MediaPlayer state order: setDataSources must come first, and start only after this
     * returns.
     */
    public void prepare() throws IOException {
        AppMethodBeat.i(137177);
        playerA.prepare();
        playerB.prepare();
        AppMethodBeat.o(137177);
    }

    // 释放音乐资源
    public void release() {
        AppMethodBeat.i(137182);
        Logger5.log("ARLOG", "ARMediaPlayer:release");
        playerA.release();
        playerB.release();
        AppMethodBeat.o(137182);
    }

    // 启动音乐播放器
    public void start() {
        AppMethodBeat.i(137179);
        Logger5.log("ARLOG", "ARMediaPlayer:start");
        startPlayers();
        AppMethodBeat.o(137179);
    }

    public void startPlayers() {
        AppMethodBeat.i(137180);
        paused = false;

        // Players are rewound only after a finished playback, so start() after pause() resumes
        // where playback stopped.
        if (aFinished || bFinished) {
            playerB.seekTo(0);
            playerA.seekTo(0);
        }

        playerA.start();
        playerB.start();
        // Flags are cleared only after both players have started.
        aFinished = false;
        bFinished = false;
        AppMethodBeat.o(137180);
    }

    // 设置两个播放器的数据源
    public void setDataSources(final String pathA, final String pathB) throws IOException {
        AppMethodBeat.i(137176);
        Logger5.log("ARLOG", "ARMediaPlayer:setDataSource:" + pathA + "/" + pathB);
        playerA.setDataSource(pathA);
        playerB.setDataSource(pathB);
        AppMethodBeat.o(137176);
    }

    public boolean isPlaying() {
        AppMethodBeat.i(137186);
        boolean playing = playerA.isPlaying() || playerB.isPlaying();
        AppMethodBeat.o(137186);
        return playing;
    }

    public void setVolume(final float leftVolume, final float rightVolume) {
        AppMethodBeat.i(137178);
        // Player A stays muted from the constructor; only B's volume changes here.
        playerB.setVolume(leftVolume, rightVolume);
        AppMethodBeat.o(137178);
    }

    // 是否循环播放
    public void setLooping(final boolean looping) {
        this.looping = looping;
    }

    public void setLoopListener(final OnLoopListener loopListener) {
        this.loopListener = loopListener;
    }

    public void setSurface(final Surface surface) {
        AppMethodBeat.i(137181);
        playerA.setSurface(surface);
        AppMethodBeat.o(137181);
    }

    // 替换B播放器的数据源并从头重新播放
    public void setBackgroundSource(String pathB) throws IOException {
        AppMethodBeat.i(137185);
        pausePlayers();
        // reset returns B to its idle state, which is required before setDataSource can be called
        // again; its volume is then restored to full.
        playerB.reset();
        playerB.setVolume(1, 1);
        playerB.setDataSource(pathB);
        playerB.prepare();
        // A is rewound and B is freshly prepared, so startPlayers restarts both from the beginning
        // together.
        playerA.seekTo(0);
        startPlayers();
        AppMethodBeat.o(137185);
    }

    // 播放结束时按looping标记重新播放或通知监听者
    public final void handleLoop() {
        AppMethodBeat.i(137188);
        Logger5.log("ARLOG", "ARMediaPlayer:handleLoop");
        if (looping) {
            // A pause stops the automatic restart, but the players are still rewound only when
            // start() is called later.
            if (paused) {
                AppMethodBeat.o(137188);
                return;
            }
            playerA.seekTo(0);
            playerB.seekTo(0);

            if (!playerA.isPlaying()) {
                // The restart is submitted to ThreadPool2 rather than run inside the completion
                // callback.
                ThreadPool2.getExecutor().submit(() -> {
                    AppMethodBeat.i(137190);
                    playerA.start();
                    aFinished = false;
                    AppMethodBeat.o(137190);
                });
            }
            if (!playerB.isPlaying()) {
                ThreadPool2.getExecutor().submit(() -> {
                    AppMethodBeat.i(137189);
                    playerB.start();
                    bFinished = false;
                    AppMethodBeat.o(137189);
                });
            }
        } else {
            // With no listener set, a finished non-looping playback just stays stopped.
            if (loopListener != null) {
                loopListener.onLoop(playerA, playerB);
            }
        }
        AppMethodBeat.o(137188);
    }


    public interface OnLoopListener {
        void onLoop(MediaPlayer playerA, MediaPlayer playerB);
    }
}
