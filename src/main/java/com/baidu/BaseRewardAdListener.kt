/*
 * Maps reward-ad callbacks to one report code per instance. onRewardVerify stores whether the
 * reward was granted, and close, skip and completion read that flag and call reportCode.
 * reportCode passes only the first code on, either to the subclass's sendReport or, with autoSend,
 * into pendingCode for reportPending to send. A close that arrives before onRewardVerify therefore
 * reports USER_CANCEL.
 */
package com.baidu

/**
 * 基础激励广告监听器，管理奖励状态与上报代码
 * @param autoSend 是否暂存上报代码，由[reportPending]发送
 */
abstract class BaseRewardAdListener(
    protected val autoSend: Boolean = false
) : RewardedAdListener {

    protected var rewarded: Boolean = false
    /**
     * Set by the first reportCode call, so later codes are dropped and never overwrite
     * pendingCode.
     */
    protected var reported: Boolean = false
    /**
     * Null until reportCode stores a code, and stays null whenever autoSend is false.
     */
    protected var pendingCode: Int? = null

    // 上报代码
    object Code {
        const val AD_PLAY_COMPLETED: Int = 0
        const val AD_LOAD_FAILED: Int = 1
        const val AD_DISPLAY_FAILED: Int = 2
        const val AD_INIT_FAILED: Int = 3
        const val USER_CANCEL: Int = 4
        const val CALL_SUCCESS_BUT_NO_REWARD: Int = 5
    }

    abstract fun sendReport(Code: Int, message: String)

    /**
     * 上报代码，并调用[sendReport]
     * @param code 上报代码
     */
    fun reportCode(code: Int) {
        if (reported) return
        reported = true

        if (autoSend) {
            pendingCode = code
        } else {
            sendReport(code, lookupMessage(code))
        }
    }

    override fun onAdClose(progress: Float) {
        if (!rewarded) {
            reportCode(Code.USER_CANCEL)
        } else {
            reportCode(Code.AD_PLAY_COMPLETED)
        }
    }

    override fun onAdSkip(progress: Float) {
        if (!rewarded) {
            reportCode(Code.USER_CANCEL)
        } else {
            reportCode(Code.AD_PLAY_COMPLETED)
        }
    }

    override fun onRewardVerify(rewarded: Boolean) {
        this.rewarded = rewarded
        if (!rewarded) {
            // A denied reward is reported here, so the close or skip that follows sends nothing.
            reportCode(Code.CALL_SUCCESS_BUT_NO_REWARD)
        }
    }

    override fun playCompletion() {
        if (!rewarded) {
            reportCode(Code.CALL_SUCCESS_BUT_NO_REWARD)
        } else {
            reportCode(Code.AD_PLAY_COMPLETED)
        }
    }

    /**
     * 手动上报
     * 如果暂存上报, 发送待处理的上报代码
     * 否则, 如果尚未上报, 则根据是否获得奖励上报相应代码
     */
    fun reportPending() {
        if (autoSend) {
            // With nothing stored yet, rewarded picks the code: false gives USER_CANCEL.
            val code = pendingCode ?: if (rewarded) Code.AD_PLAY_COMPLETED else Code.USER_CANCEL
            sendReport(code, lookupMessage(code))
        } else if (!reported) {
            // Setting the latch here means a later callback cannot send a second report.
            reported = true
            val code = if (rewarded) Code.AD_PLAY_COMPLETED else Code.USER_CANCEL
            sendReport(code, lookupMessage(code))
        }
    }

    companion object {
        private val codeMessages = mapOf(
            Code.AD_PLAY_COMPLETED to "",
            Code.AD_LOAD_FAILED to "",
            Code.AD_DISPLAY_FAILED to "",
            Code.AD_INIT_FAILED to "",
            Code.USER_CANCEL to "",
            Code.CALL_SUCCESS_BUT_NO_REWARD to ""
        )

        /**
         * 根据上报代码返回对应的说明信息
         * @param code 上报代码
         * @return 说明信息，未知代码返回空串
         */
        private fun lookupMessage(code: Int): String {
            return codeMessages[code] ?: ""
        }
    }
}
