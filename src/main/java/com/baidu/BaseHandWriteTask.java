package com.baidu;

import com.carelife.handwriter.task.HandWriteTaskType;

/**
 * A task queued for the handwriting renderer; its type tells the renderer what the task holds.
 */
public abstract class BaseHandWriteTask {
    public HandWriteTaskType taskType;
}
