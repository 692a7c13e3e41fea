/*
 * Stand-in for the task types of the carelife handwriter library (com.carelife.handwriter, not
 * served): what a handwriting task queued for its renderer carries, a move of the pen or its lift.
 */
package com.carelife.handwriter.task;

public enum HandWriteTaskType {
    DRAW_MOTION_EVENT_TASK,
    UP_MOTION_EVENT_TASK
}
