/*
 * Watches on a background schedule whether the note screen stays off the top, and after about five
 * minutes of that calls tryFinishNoteUnderRecording on the NoteActivity. The constructor cancels
 * any earlier timer held in the static executor and task, then creates new ones. start schedules
 * the task. On each run the task counts a tick and resets the count while NoteActivity is the top
 * activity. Once the count passes 100, the task posts a runnable to the main thread that cancels
 * the timer and then makes the activity call.
 */
package com.baidu;

import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.meeting.ui.activity.NoteActivity;

import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 笔记录制计时器
 */
public class NoteRecordingTimer {

    private static final int TICK_INTERVAL_SECONDS = 3;

    private static final int MAX_TICKS_COUNT = 100;

    private static final int AVAILABLE_PROCESSORS = 1;

    public NoteActivity noteActivity;

    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Static, so each new timer shuts down the one before it, and only the latest instance's task
     * keeps running.
     */
    public static ScheduledExecutorService executor;

    public static TimerTask timerTask;

    /**
     * Written from the scheduler thread and reset by resetTicksIfNoteVisible.
     */
    public volatile int tickCount = 0;

    public NoteRecordingTimer(NoteActivity noteActivity) {
        AppMethodBeat.i(147393);
        this.noteActivity = noteActivity;
        cancelTimer();
        // The pool size is 1, so the ticks run one after another on a single thread.
        executor = Executors.newScheduledThreadPool(AVAILABLE_PROCESSORS);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                AppMethodBeat.i(141671);
                tickCount++;
                resetTicksIfNoteVisible();
                // The first run comes 2 seconds after start and then one every 3 seconds, so the
                // count passes 100 on the 101st run, 2 + 100 × 3 = 302 seconds in, if NoteActivity
                // never came to the top in between.
                if (tickCount > MAX_TICKS_COUNT) {
                    finishOnMainThread();
                }
                AppMethodBeat.o(141671);
            }
        };
        AppMethodBeat.o(147393);
    }

    public void start() {
        AppMethodBeat.i(147394);
        scheduleTimer();
        AppMethodBeat.o(147394);
    }

    public final void finishOnMainThread() {
        AppMethodBeat.i(147398);
        // Runs on the main looper's thread, where both the cancel and the activity call are made.
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(126738);
                cancelTimer();
                /**
                 * 结束NoteActivity
                 */
                noteActivity.tryFinishNoteUnderRecording();
                AppMethodBeat.o(126738);
            }
        });
        AppMethodBeat.o(147398);
    }

    /**
     * Activity是note界面时，复位
     */
    public void resetTicksIfNoteVisible() {
        AppMethodBeat.i(147396);
        if (CommonUtils.isTopActivity(NoteActivity.class.getName())) {
            tickCount = 0;
        }
        AppMethodBeat.o(147396);
    }

    public final void scheduleTimer() {
        AppMethodBeat.i(147395);
        // start must come after construction and before cancelTimer, because cancelTimer sets the
        // executor to null.
        executor.scheduleAtFixedRate(timerTask, 2, TICK_INTERVAL_SECONDS, TimeUnit.SECONDS);
        AppMethodBeat.o(147395);
    }

    public void cancelTimer() {
        AppMethodBeat.i(147397);
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = null;

        if (executor != null) {
            // shutdown also stops further runs of the periodic task; clearing both statics lets a
            // later constructor start from nothing.
            executor.shutdown();
        }
        executor = null;
        AppMethodBeat.o(147397);
    }
}
