package com.baidu.input.rewardvideo.imp

import com.baidu.ConfirmDialog2
import com.baidu.ImeGlobal
import com.baidu.UnitValue
import com.baidu.input_vivo.R

/**
 * 皮肤过期弹窗：在键盘上提示皮肤已过期，可看视频继续使用或取消
 */
class SkinExpiredDialog {

    companion object {
        private var dialog: ConfirmDialog2? = null

        /**
         * @param onClickWatchReward 点击“看视频解锁”
         * @param onCancel 点击取消
         */
        fun show(
            type: Int,
            token: String,
            landscape: Boolean,
            onClickWatchReward: () -> UnitValue?,
            onCancel: () -> UnitValue?
        ) {
            val service = ImeGlobal.imeService ?: return
            dialog?.dismiss()
            val confirm = ConfirmDialog2(service, object : ConfirmDialog2.Callback {
                override fun onConfirm() {
                    onClickWatchReward()
                }

                override fun onCancel() {
                    onCancel()
                }
            })
            confirm.setTexts(R.string.cancel, R.string.action_button_unlock_watch_video, R.string.skin_expired_reward_msg)
            dialog = confirm
            confirm.show(service.inputView?.rootView, true)
        }
    }
}
