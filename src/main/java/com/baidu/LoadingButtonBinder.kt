package com.baidu

import android.view.View

/**
 * The action button while its item downloads or installs: the loading layout with its progress
 * bar and the primary text (the progress as text) in place of the button; taps do nothing.
 */
class LoadingButtonBinder : ViewFactory {
    override fun createView(
        binding: ActionButtonBinding,
        data: ActionButtonData?,
        okListener: View.OnClickListener?,
        cancelListener: View.OnClickListener?
    ): View {
        binding.container.visibility = View.GONE
        binding.loadingLayout.visibility = View.VISIBLE
        binding.progressText.text = data?.primaryText ?: ""
        binding.root.setOnClickListener(null)
        return binding.root
    }
}
