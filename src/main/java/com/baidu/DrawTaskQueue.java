package com.baidu;

import com.baidu.skinrender.SkinType;

import java.util.ArrayDeque;

/**
 * Candidate draws waiting to be run: {@link TextDrawer#queueDrawTask} turns one candidate draw
 * (the item, two flags and four numbers that the caller passes unnamed, the draw info, the skin
 * type and the facade it is drawn with) into a {@link DrawTask} and puts it at the end of the queue; the drawing side takes them
 * in order with {@link #poll()}.
 */
public class DrawTaskQueue {
    private final ArrayDeque<DrawTask> tasks = new ArrayDeque<>();

    /** One queued candidate draw. */
    public static final class DrawTask {
        public final CandidateItem item;
        public final boolean flag1;
        public final boolean flag2;
        public final int value1;
        public final int value2;
        public final int value3;
        public final int value4;
        public final CandidateDrawInfo drawInfo;
        public final SkinType skinType;
        public final FacadeDrawer facade;

        DrawTask(CandidateItem item, boolean flag1, boolean flag2, int value1, int value2, int value3, int value4,
                CandidateDrawInfo drawInfo, SkinType skinType, FacadeDrawer facade) {
            this.item = item;
            this.flag1 = flag1;
            this.flag2 = flag2;
            this.value1 = value1;
            this.value2 = value2;
            this.value3 = value3;
            this.value4 = value4;
            this.drawInfo = drawInfo;
            this.skinType = skinType;
            this.facade = facade;
        }
    }

    public DrawTask createTask(CandidateItem item, boolean flag1, boolean flag2, int value1, int value2, int value3, int value4,
            CandidateDrawInfo drawInfo, SkinType skinType, FacadeDrawer facade) {
        return new DrawTask(item, flag1, flag2, value1, value2, value3, value4, drawInfo, skinType, facade);
    }

    public synchronized void enqueue(DrawTask task) {
        if (task != null) {
            tasks.addLast(task);
        }
    }

    /** The oldest waiting draw, or null when none waits. */
    public synchronized DrawTask poll() {
        return tasks.pollFirst();
    }
}
