package com.baidu

/**
 * The reward video that is playing: the task and config it was opened for, and whether its ad
 * has loaded. The reward screen sets it while it is open.
 */
object RewardVideoStatus {

    private var taskType = -1

    private var configId: String? = null

    private var ready = false

    /** Whether the reward video on screen has its ad loaded. */
    fun isReady(): Boolean = ready

    /** Whether the reward video of this task and config is already on screen. */
    fun isInFeed(taskType: Int, configId: String?): Boolean =
        this.taskType == taskType && this.configId != null && this.configId == configId

    fun open(taskType: Int, configId: String?) {
        this.taskType = taskType
        this.configId = configId
        ready = false
    }

    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    fun close() {
        taskType = -1
        configId = null
        ready = false
    }
}
