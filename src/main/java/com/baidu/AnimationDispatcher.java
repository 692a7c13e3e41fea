/*
 * Drives a list of animation timelines from Choreographer frame callbacks. Adds and removals are
 * posted to a main-looper Handler, so the list is changed on the same thread whose frame callback
 * reads it. Adding a group starts it and, if the dispatcher is idle, posts the first frame. Each
 * accepted frame updates every group, drops the finished ones, tells their host and the end
 * listener, and posts again until the list is empty.
 */
package com.baidu;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

/**
 * @Description: 动画调度
 */
public class AnimationDispatcher {

    public final Handler handler;
    public final ArrayList<AnimationTimeline> animationGroups;
    //  最快帧间隔ms
    public float frameIntervalMs;
    /**
     * Starts at 0, so the first frame after a start always passes the interval check.
     */
    public long lastFrameTimeNs;
    /**
     * Cleared once the list empties; it keeps a later add from posting a second callback chain.
     */
    public boolean running;

    /**
     * Called with 0 after each accepted frame.
     */
    public SlotController.TimeListener endListener;


    public final Choreographer.FrameCallback frameCallback;

    public AnimationDispatcher() {
        AppMethodBeat.i(86334);
        handler = new Handler(Looper.getMainLooper());
        animationGroups = new ArrayList<>();
        frameIntervalMs = 0;
        lastFrameTimeNs = 0;
        running = false;
        endListener = null;
        frameCallback = frameTimeNanos -> {
            AppMethodBeat.i(86394);
            if (running) {
                // 确保两帧间隔大于预期
                if ((frameTimeNanos - lastFrameTimeNs) / 1E6 >= frameIntervalMs) {
                    // Only frames at least frameIntervalMs after the last accepted one run
                    // updates. For example, with an interval of 16 ms, a frame 10 ms later is
                    // skipped but still reschedules below.
                    lastFrameTimeNs = frameTimeNanos;
                    //  更新动画
                    animationGroups.removeIf(x -> {
                        AppMethodBeat.i(86395);
                        boolean finished = x.update(frameTimeNanos);
                        SlotController host = x.getHost();
                        if (finished && host != null) {
                            host.onGroupFinished(x);
                        }
                        AppMethodBeat.o(86395);
                        return finished;
                    });
                    if (endListener != null) {
                        endListener.onTime(0L);
                    }
                }
                // Rescheduling happens even after a skipped frame, so throttling never stops the
                // chain while groups remain.
                if (!animationGroups.isEmpty()) {
                    scheduleFrame();
                } else {
                    running = false;
                }
            }
            AppMethodBeat.o(86394);
        };
        AppMethodBeat.o(86334);
    }

    public void removeAnimationGroup(AnimationTimeline group) {
        AppMethodBeat.i(86347);
        handler.post(() -> {
            AppMethodBeat.i(86382);
            try {
                animationGroups.removeIf(x -> {
                    AppMethodBeat.i(86387);
                    // Matches by parent, so this drops the timelines whose parent is the given
                    // one; groups removed here do not reach onGroupFinished.
                    boolean matches = x.getParent() == group;
                    AppMethodBeat.o(86387);
                    return matches;
                });
            } catch (Exception e) {
                Logger17.error("AnimationDispatcher", "removeAnimationGroup exception: " + e);
            }
            AppMethodBeat.o(86382);
        });
        AppMethodBeat.o(86347);
    }

    public void addAnimationGroup(AnimationTimeline group) {
        AppMethodBeat.i(86344);
        handler.post(() -> {
            AppMethodBeat.i(86389);
            animationGroups.add(group);
            group.start();
            if (!running) {
                running = true;
                scheduleFrame();
            }
            AppMethodBeat.o(86389);
        });
        AppMethodBeat.o(86344);
    }

    public void removeAnimationGroups(SlotController host) {
        AppMethodBeat.i(86348);
        removeAnimationGroupsThen(host, null);
        AppMethodBeat.o(86348);
    }

    public void removeAnimationGroupsThen(SlotController host, Runnable onUpdate) {
        AppMethodBeat.i(86350);
        handler.post(() -> {
            AppMethodBeat.i(86358);
            try {
                animationGroups.removeIf(x -> {
                    AppMethodBeat.i(86364);
                    boolean matches = x.getHost() == host;
                    AppMethodBeat.o(86364);
                    return matches;
                });
                // Runs after the removal, on the main thread; an exception it throws is caught and
                // logged just like one from the removal.
                if (onUpdate != null) {
                    onUpdate.run();
                }
            } catch (Exception e) {
                Logger17.error("AnimationDispatcher", "removeAnimationGroups exception: " + e);
            }
            AppMethodBeat.o(86358);
        });
        AppMethodBeat.o(86350);
    }

    public final void scheduleFrame() {
        AppMethodBeat.i(86337);
        TraceReflector.traceBegin("[LightEffect]AnimationDispatcher#postFrameCallback");
        Choreographer.getInstance().postFrameCallback(frameCallback);
        TraceReflector.traceEnd();
        AppMethodBeat.o(86337);
    }

    public void setFrameRate(int rate) {
        AppMethodBeat.i(86342);
        if (rate > 0) {
            // Converts the rate to a minimum gap in whole ms: 60 gives floor(16.67) = 16. A rate
            // of 0 or below gives 0, so every frame updates.
            frameIntervalMs = (float) Math.floor(1000.0f / rate);
        } else {
            frameIntervalMs = 0f;
        }
        AppMethodBeat.o(86342);
    }
}
