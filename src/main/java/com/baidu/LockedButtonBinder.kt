package com.baidu

import android.view.View

/**
 * The action button of a locked item (to pay, share or watch a video for): the primary text as
 * its title, the secondary text (the price or the way to unlock) below it when there is one, and
 * the reward video's count or expiry hint; a tap on the button unlocks.
 */
class LockedButtonBinder : ViewFactory {
    override fun createView(
        binding: ActionButtonBinding,
        data: ActionButtonData?,
        okListener: View.OnClickListener?,
        cancelListener: View.OnClickListener?
    ): View {
        binding.loadingLayout.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
        binding.title.text = data?.primaryText ?: ""
        val secondary = data?.secondaryText ?: ""
        binding.titleSecondary.text = secondary
        binding.titleSecondary.visibility = if (secondary.isBlank()) View.GONE else View.VISIBLE
        val watchVideoCount = data?.watchVideoCount
        binding.rewardVideoExpire.setData(watchVideoCount?.second ?: data?.expiredHint, watchVideoCount?.first ?: false)
        binding.root.setOnClickListener(okListener)
        return binding.root
    }
}
