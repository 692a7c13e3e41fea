package com.baidu;

import android.graphics.Canvas;
import android.os.SystemClock;

import com.baidu.input.ImeService;

/**
 * Counts the candidate bar's frames for the service: how many were drawn and when the last one
 * was, so a stalled bar can be told from an idle one.
 */
public final class DrawTracker {
    private static int frameCount;
    private static long lastDrawTime;
    private static ImeService lastService;

    private DrawTracker() {
    }

    /** Records one frame drawn on {@code canvas} for {@code service}. */
    public static void onDraw(ImeService service, Canvas canvas) {
        if (service != lastService) {
            lastService = service;
            frameCount = 0;
        }
        if (canvas != null) {
            frameCount++;
            lastDrawTime = SystemClock.uptimeMillis();
        }
    }
}
