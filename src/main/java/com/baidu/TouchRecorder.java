package com.baidu;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records the candidate bar's touches for diagnosis while recording is switched on: per touch its
 * kind, action, position, time and the key and rect values the bar gives. Off unless started;
 * it keeps at most {@link #MAX_RECORDS} records.
 */
public final class TouchRecorder {
    public static final int MAX_RECORDS = 500;

    /** One recorded touch. */
    public static final class Record {
        public final int kind;
        public final int action;
        public final float x;
        public final float y;
        public final long time;
        public final int[] values;

        Record(int kind, int action, float x, float y, long time, int[] values) {
            this.kind = kind;
            this.action = action;
            this.x = x;
            this.y = y;
            this.time = time;
            this.values = values;
        }
    }

    private static volatile boolean recording;
    private static final List<Record> RECORDS = new ArrayList<>();

    private TouchRecorder() {
    }

    public static boolean isRecording() {
        return recording;
    }

    public static void start() {
        recording = true;
    }

    public static void stop() {
        recording = false;
    }

    /** Records a touch of kind with the bar's values (key, rect edges; -1 where none). */
    public static void record(int kind, MotionEvent event, int key, int left, int right, int top, int bottom) {
        if (!recording || event == null) {
            return;
        }
        synchronized (RECORDS) {
            if (RECORDS.size() >= MAX_RECORDS) {
                RECORDS.remove(0);
            }
            RECORDS.add(new Record(kind, event.getActionMasked(), event.getX(), event.getY(), event.getEventTime(),
                    new int[]{key, left, right, top, bottom}));
        }
    }

    /** A copy of what was recorded. */
    public static List<Record> getRecords() {
        synchronized (RECORDS) {
            return Collections.unmodifiableList(new ArrayList<>(RECORDS));
        }
    }

    public static void clear() {
        synchronized (RECORDS) {
            RECORDS.clear();
        }
    }
}
