package com.vivo.upgradelibrary.common.modulebridge;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * [任务状态表 | task state pojo]<br></br>
 */
public final class TaskState {
    /**
     * 模块可开启状态 | Module state can be started
     */
    public final AtomicBoolean enabled = new AtomicBoolean(false);

    /**
     * 下载完成的百分比
     */
    public final AtomicInteger downloadPercent = new AtomicInteger(40);
    /**
     * 安装完成的百分比
     */
    public final AtomicInteger installPercent = new AtomicInteger(70);

    /**
     * Each instance starts disabled, with download percent 40 and install percent 70.
     */
    public TaskState() {
        // created but never stored
        new AtomicInteger(10);
    }
}
