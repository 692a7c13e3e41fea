/*
 * Renders a single action button for shop items, switching its look between download, launch,
 * in-use, locked (pay, share, video and their combinations), loading and split states. Each show
 * method builds the display texts and picks a state, then hands both to setButtonType.
 * setButtonType clears the children, asks the handler registered in stateHandlers for that state
 * to build a view from the shared binding, and shows exactly one of four sub-layouts. The two
 * showByButtonType entry points map a state plus numbered listeners onto those show methods, so
 * callers must pass each listener in the slot the chosen state reads.
 */
package com.baidu.input.shopbase.widget.action_button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.baidu.ActionButtonBinding
import com.baidu.ActionButtonData
import com.baidu.stateHandlers
import com.baidu.R
import com.baidu.RewardActionBinder
import com.baidu.input.shopbase.domain.ActionButtonType

class ActionButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):  FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in init, so it is ready before any public method runs. The same instance is passed
     * to every state handler, and setButtonType toggles its splitLayout, loadingLayout, container
     * and vipContainer children.
     */
    lateinit var binding: ActionButtonBinding

    init {
        // Passing this as the parent with attachToRoot true attaches the inflated hierarchy here,
        // so no separate addView is needed.
        binding = ActionButtonBinding.inflate(LayoutInflater.from(context), this, true)
        // INVISIBLE keeps the layout space reserved but shows nothing until setButtonType makes
        // the root VISIBLE.
        binding.root.visibility = View.INVISIBLE
        // Only the layout editor preview gets a default state, using the plain NeedDownload look
        // with no listener.
        if (isInEditMode) {
            showNeedDownload()
        }
    }

    private fun bringViewToFront(view: View) {
        view.bringToFront()
        // Raising the view alone may not redraw right away, so the parent is asked to lay out
        // again with the new child order.
        view.parent.requestLayout()
    }

    /**
     * 主按钮价格文本
     */
    fun getPrimaryPriceText(currentPrice: Float, originalPrice: Float): String {
        // Branch order matters: a zero price always reads as free, even when it differs from the
        // original price. A discounted price shows only the amount, for example 3 against 6 gives
        // "¥3.00". An undiscounted price adds the pay2 string, so 6 against 6 gives "¥6.00"
        // followed by a space and that text. Formatting uses the device's default locale.
        return when {
            currentPrice == 0f -> {
                resources.getString(R.string.action_button_free)
            }
            originalPrice != currentPrice -> {
                String.format("¥%.2f", currentPrice)
            }
            else -> {
                String.format("¥%.2f", currentPrice) + " ${resources.getString(R.string.action_button_pay2)}"
            }
        }
    }

    /**
     * 次要（作替）按钮价格文本
     */
    fun getSecondaryPriceText(currentPrice: Float, originalPrice: Float): String {
        // Returns the original price only when there is a discount, so 3 against 6 gives "¥6.00".
        // Equal prices give an empty string. A free item with an original price of 6 also yields
        // "¥6.00", alongside the free label from getPrimaryPriceText.
        return if (currentPrice != originalPrice) {
            String.format("¥%.2f", originalPrice)
        } else {
            ""
        }
    }

    /**
     * The central state switch: every show method except showBgBlue ends here. The data and the
     * two listeners are handed unchanged to the handler, which decides which child views use them.
     */
    fun setButtonType(type: ActionButtonType, data: ActionButtonData? = null, primaryListener: OnClickListener? = null, secondaryListener: OnClickListener? = null) {
        binding.root.visibility = View.VISIBLE
        removeAllViews()
        // The !! makes any state without a registered handler throw instead of drawing an empty
        // button.
        val buttonHandle = stateHandlers[type]!!
        addView(buttonHandle.createView(binding, data, primaryListener, secondaryListener))
        // Each branch leaves exactly one of the four sub-layouts visible. The SVip branch shows
        // vipContainer without raising it to the front, unlike the other three branches.
        when (type) {
            ActionButtonType.LockedVideoOrShare,
            ActionButtonType.LockedPayOrVideo,
            ActionButtonType.LockedPayOrShare,
            ActionButtonType.InUseSplit -> {
                bringViewToFront(binding.splitLayout)
                binding.splitLayout.visibility = View.VISIBLE
                binding.loadingLayout.visibility = View.GONE
                binding.container.visibility = View.GONE
                binding.vipContainer.visibility = View.GONE
            }
            // 更新中...
            ActionButtonType.Loading -> {
                bringViewToFront(binding.loadingLayout)
                binding.loadingLayout.visibility = View.VISIBLE
                binding.splitLayout.visibility = View.GONE
                binding.container.visibility = View.GONE
                binding.vipContainer.visibility = View.GONE
            }
            ActionButtonType.ReadyToLaunchSVip,
            ActionButtonType.NeedDownloadSVip,
            ActionButtonType.InUseSVip -> {
                binding.container.visibility = View.GONE
                binding.splitLayout.visibility = View.GONE
                binding.loadingLayout.visibility = View.GONE
                binding.vipContainer.visibility = View.VISIBLE
            }
            else -> {
                bringViewToFront(binding.container)
                binding.container.visibility = View.VISIBLE
                binding.splitLayout.visibility = View.GONE
                binding.loadingLayout.visibility = View.GONE
                binding.vipContainer.visibility = View.GONE
            }
        }
    }

    /**
     * The listener slots follow a fixed pattern: primary for pay, secondary for download or
     * update, tertiary for share, quaternary for video, and quinary for launch or the split in-use
     * button. Types with no branch fall into the empty else branch and leave the current display
     * unchanged.
     */
    fun showByButtonTypeForSkin(buttonType: ActionButtonType, readyToUseText: String = "", videoText: String = "", currentPrice: Float = 0f, originalPrice: Float = 0f, progress: Int = 0,
                                primaryListener: OnClickListener? = null, secondaryListener: OnClickListener? = null, tertiaryListener: OnClickListener? = null, quaternaryListener: OnClickListener? = null,
                                quinaryListener: OnClickListener? = null, expiredHint: String? = null, watchVideoCount: Pair<Boolean, String>? = null, expiredDay: Int = 0) {
        when (buttonType) {
            ActionButtonType.ReadyToLaunch, ActionButtonType.ReadyToLaunchGold, ActionButtonType.ReadyToLaunchSVip -> {
                // The two boolean flags are computed from the type, so the Gold and SVip variants
                // reach the matching branch of showReadyToLaunch.
                showReadyToLaunch(quinaryListener, buttonType == ActionButtonType.ReadyToLaunchGold, buttonType == ActionButtonType.ReadyToLaunchSVip, expiredHint = expiredHint)
            }
            ActionButtonType.InUse, ActionButtonType.InUseGold, ActionButtonType.InUseSVip -> {
                showInUse(isGold = buttonType == ActionButtonType.InUseGold, isSVip = buttonType == ActionButtonType.InUseSVip, expiredHint = expiredHint)
            }
            ActionButtonType.NeedDownload,
            ActionButtonType.NeedDownloadGold,
            ActionButtonType.NeedDownloadSVip -> {
                // A positive price is sent as Float.toString, so 6f becomes "6.0". Zero or
                // negative prices become an empty string.
                showNeedDownload(secondaryListener, buttonType == ActionButtonType.NeedDownloadGold, buttonType == ActionButtonType.NeedDownloadSVip, if (currentPrice > 0f) {
                    currentPrice.toString()
                } else {
                    ""
                })
            }
            ActionButtonType.LockedPay,
            ActionButtonType.LockedPayGold -> {
                // The Gold variant also goes through showLockedPay, which always sets the plain
                // LockedPay type. The same happens for share below.
                showLockedPay(currentPrice, originalPrice, primaryListener)
            }
            ActionButtonType.LockedShare,
            ActionButtonType.LockedShareGold -> {
                showLockedShare(tertiaryListener)
            }
            ActionButtonType.LockedVideo,
            ActionButtonType.LockedVideoGold -> {
                // Video locks keep the incoming type, so the Gold variant is drawn by its own
                // handler with the caller-provided videoText.
                setButtonType(buttonType, ActionButtonData(primaryText = videoText, expiredHint = expiredHint, watchVideoCount = watchVideoCount), quaternaryListener)
            }
            ActionButtonType.LockedPayOrVideo -> {
                showLockedPayOrVideo(currentPrice, originalPrice, primaryListener, quaternaryListener, watchVideoCount, expiredDay)
            }
            ActionButtonType.LockedPayOrShare -> {
                showLockedPayOrShare(currentPrice, originalPrice, primaryListener, tertiaryListener)
            }
            ActionButtonType.LockedVideoOrShare -> {
                showLockedVideoOrShare(quaternaryListener, tertiaryListener)
            }
            ActionButtonType.Paying -> {
                showPaying()
            }
            ActionButtonType.NeedUpdate -> {
                // The !! means a NeedUpdate state with a null secondaryListener throws instead of
                // showing an update button without a click action.
                showNeedUpdate(secondaryListener!!)
            }
            // 更新中
            ActionButtonType.Loading -> {
                // Progress is always out of a fixed total of 100, so callers pass a percentage.
                showLoading(100, progress, false)
            }
            ActionButtonType.LoadingGold -> {
                showLoading(100, progress, true)
            }
            ActionButtonType.InUseSplit -> {
                val inUse = context.getString(R.string.action_button_added)
                val toUse = context.getString(R.string.action_button_to_use)
                // The split in-use state puts the quinary listener on the secondary side, and the
                // primary "added" side gets no listener.
                setButtonType(buttonType, ActionButtonData(primaryText = inUse, secondaryText = toUse), secondaryListener = quinaryListener)
            }
            else -> {
            }
        }
    }

    /**
     * Same dispatch as the skin variant, but without expiry hints or video counts, and launch and
     * download buttons use caller text instead of built-in strings.
     */
    fun showByButtonTypeForEmotion(buttonType: ActionButtonType, readyToUseText: String = "", updateText: String = "", videoText: String = "", currentPrice: Float = 0f, originalPrice: Float = 0f, progress: Int = 0,
                                primaryListener: OnClickListener? = null, secondaryListener: OnClickListener? = null, tertiaryListener: OnClickListener? = null, quaternaryListener: OnClickListener? = null,
                                quinaryListener: OnClickListener? = null) {

        when (buttonType) {
            ActionButtonType.ReadyToLaunch, ActionButtonType.NeedDownload -> {
                // Both ReadyToLaunch and NeedDownload keep their own type but show readyToUseText
                // and use the secondary listener.
                setButtonType(buttonType, ActionButtonData(primaryText = readyToUseText), secondaryListener)
            }
            ActionButtonType.ReadyToLaunchGold, ActionButtonType.NeedDownloadGold -> {
                setButtonType(buttonType, ActionButtonData(primaryText = readyToUseText), secondaryListener)
            }
            ActionButtonType.NeedDownloadSVip -> {
                // Unlike the skin path, the price is interpolated even when it is zero, so 0f
                // shows as "0.0".
                showNeedDownload(secondaryListener, isSVip = true, price = "$currentPrice")
            }
            ActionButtonType.LockedPay,
            ActionButtonType.LockedPayGold -> {
                showLockedPay(currentPrice, originalPrice, primaryListener)
            }
            ActionButtonType.LockedShare,
            ActionButtonType.LockedShareGold -> {
                showLockedShare(tertiaryListener)
            }
            ActionButtonType.LockedVideo,
            ActionButtonType.LockedVideoGold -> {
                setButtonType(buttonType, ActionButtonData(primaryText = videoText), quaternaryListener)
            }
            ActionButtonType.LockedPayOrVideo -> {
                // Only the pay and video listeners are passed, so expiredDay defaults to 0 and the
                // generic watch-video string is used.
                showLockedPayOrVideo(currentPrice, originalPrice, primaryListener, quaternaryListener)
            }
            ActionButtonType.LockedPayOrShare -> {
                showLockedPayOrShare(currentPrice, originalPrice, primaryListener, tertiaryListener)
            }
            ActionButtonType.LockedVideoOrShare -> {
                showLockedVideoOrShare(quaternaryListener, tertiaryListener)
            }
            ActionButtonType.Paying -> {
                showPaying()
            }
            ActionButtonType.NeedUpdate -> {
                showNeedUpdate(secondaryListener!!)
            }
            //更新中
            ActionButtonType.Loading -> {
                showLoading(100, progress, false)
            }
            ActionButtonType.LoadingGold -> {
                showLoading(100, progress, true)
            }
            ActionButtonType.InUseSplit -> {
                val inUse = context.getString(R.string.action_button_added)
                val toUse = context.getString(R.string.action_button_to_use)
                setButtonType(buttonType, ActionButtonData(primaryText = inUse, secondaryText = toUse), secondaryListener = quinaryListener)
            }
            else -> {
            }
        }
    }

    fun showPaying() {
    }

    fun showNeedUpdate(onClickListener: OnClickListener) {
        setButtonType(ActionButtonType.NeedUpdate, ActionButtonData(primaryText = resources.getString(R.string.action_button_update)), onClickListener)
    }

    fun showLockedPay(
            currentPrice: Float,
            originalPrice: Float,
            primaryListener: OnClickListener? = null) {
        // Primary shows the current price or the free label, and secondary shows the original
        // price only when discounted.
        setButtonType(ActionButtonType.LockedPay, ActionButtonData(primaryText = getPrimaryPriceText(currentPrice, originalPrice), secondaryText = getSecondaryPriceText(currentPrice, originalPrice)), primaryListener)
    }

    fun showLockedPayBlue(
        currentPrice: Float,
        originalPrice: Float,
        primaryListener: OnClickListener? = null) {
        // Same texts as showLockedPay, but uses the LockedPayBlue state so a different handler
        // draws it.
        setButtonType(ActionButtonType.LockedPayBlue, ActionButtonData(primaryText = getPrimaryPriceText(currentPrice, originalPrice), secondaryText = getSecondaryPriceText(currentPrice, originalPrice)), primaryListener)
    }

    fun showLockedShare(
            primaryListener: OnClickListener? = null) {
        setButtonType(ActionButtonType.LockedShare, ActionButtonData(primaryText = resources.getString(R.string.action_button_unlock_share)), primaryListener)
    }

    fun showLockedShareBlue(
        primaryListener: OnClickListener? = null) {
        setButtonType(ActionButtonType.LockedShareBlue, ActionButtonData(primaryText = resources.getString(R.string.action_button_unlock_share)), primaryListener)
    }

    fun showLockedVideoOrShare(
            primaryListener: OnClickListener? = null,
            secondaryListener: OnClickListener? = null) {
        setButtonType(ActionButtonType.LockedVideoOrShare, ActionButtonData(primaryText = resources.getString(R.string.action_button_unlock_watch_video), secondaryText = resources.getString(R.string.action_button_split_unlock_share)), primaryListener, secondaryListener)
    }

    fun showLockedPayOrShare(currentPrice: Float,
            originalPrice: Float,
            primaryListener: OnClickListener? = null,
            secondaryListener: OnClickListener? = null) {
        // In this split state the share label takes the secondary slot, so the original price
        // moves to tertiaryText.
        setButtonType(ActionButtonType.LockedPayOrShare, ActionButtonData(primaryText = getPrimaryPriceText(currentPrice, originalPrice), secondaryText = resources.getString(R.string.action_button_split_unlock_share), tertiaryText = getSecondaryPriceText(currentPrice, originalPrice)), primaryListener, secondaryListener)
    }

    fun showLockedPayOrVideo(currentPrice: Float,
            originalPrice: Float,
            primaryListener: OnClickListener? = null,
            secondaryListener: OnClickListener? = null,
                                     watchVideoCount: Pair<Boolean, String>? = null,
                                     expiredDay: Int = 0) {
        // A positive expiredDay is inserted as a format argument into the expire-day string, for
        // example 7 fills that string with 7. Zero or less uses the plain watch-video string.
        setButtonType(ActionButtonType.LockedPayOrVideo, ActionButtonData(primaryText = getPrimaryPriceText(currentPrice, originalPrice),
                secondaryText = if (expiredDay > 0) resources.getString(R.string.action_button_unlock_free_by_watch_video_with_expire_day, expiredDay) else resources.getString(R.string.action_button_unlock_free_by_watch_video),
                tertiaryText = getSecondaryPriceText(currentPrice, originalPrice),
                watchVideoCount = watchVideoCount), primaryListener, secondaryListener)
    }

    fun showReadyToLaunch(primaryListener: OnClickListener? = null, isGold: Boolean = false, isSVip: Boolean = false, expiredHint: String? = null) {
        // Gold is checked first, so if both flags are true the Gold state wins. The SVip state
        // gets no expiredHint but adds the type under "actionType" in extra.
        if (isGold) {
            setButtonType(ActionButtonType.ReadyToLaunchGold, ActionButtonData(primaryText = resources.getString(R.string.action_button_launch_gold), expiredHint = expiredHint), primaryListener)
        } else if (isSVip) {
            setButtonType(ActionButtonType.ReadyToLaunchSVip, ActionButtonData(primaryText = resources.getString(R.string.action_button_free_launch), extra = mapOf(Pair("actionType", ActionButtonType.ReadyToLaunchSVip))), primaryListener)
        } else {
            setButtonType(ActionButtonType.ReadyToLaunch, ActionButtonData(primaryText = resources.getString(R.string.action_button_launch), expiredHint = expiredHint), primaryListener)
        }
    }

    fun showBgBlue(text: String, primaryListener: OnClickListener? = null){
        // This bypasses setButtonType and stateHandlers. The root visibility and the four
        // sub-layout visibilities are left as they were, so if this runs before any setButtonType,
        // the root is still INVISIBLE from init.
        removeAllViews()
        addView(RewardActionBinder().createView(binding, ActionButtonData(primaryText = text), primaryListener, null))
        bringViewToFront(binding.container)
    }

    fun showNeedDownload(primaryListener: OnClickListener? = null, isGold: Boolean = false, isSVip: Boolean = false, price: String = "") {
        // Gold takes precedence over SVip. Only the SVip state carries the price, as
        // secondaryText, plus the "actionType" marker in extra.
        if (isGold) {
            setButtonType(ActionButtonType.NeedDownloadGold, ActionButtonData(primaryText = resources.getString(R.string.action_button_download)), primaryListener)
        } else if (isSVip) {
            setButtonType(ActionButtonType.NeedDownloadSVip, ActionButtonData(primaryText = resources.getString(R.string.action_button_free_download), secondaryText = price, extra = mapOf(Pair("actionType", ActionButtonType.NeedDownloadSVip))), primaryListener)
        } else {
            setButtonType(ActionButtonType.NeedDownload, ActionButtonData(primaryText = resources.getString(R.string.action_button_download)), primaryListener)
        }
    }

    fun showLoading(total: Int, progress: Int, isGold: Boolean) {
        // Total and progress reach the Loading handler only through the extra map under the keys
        // "total" and "progress", with no display text.
        setButtonType(ActionButtonType.Loading, ActionButtonData(extra = mapOf<String, Int>(Pair("total", total), Pair("progress", progress))))
    }

    fun showInUse(primaryListener: OnClickListener? = null, isGold: Boolean = false, isSVip: Boolean = false, expiredHint: String? = null) {
        // Every branch uses the same in-use string. Gold is checked before SVip, and only the SVip
        // state adds the "actionType" extra instead of the expiry hint.
        if (isGold) {
            setButtonType(ActionButtonType.InUseGold, ActionButtonData(primaryText = resources.getString(R.string.action_button_in_use), expiredHint = expiredHint), primaryListener)
        } else if (isSVip) {
            setButtonType(ActionButtonType.InUseSVip, ActionButtonData(primaryText = resources.getString(R.string.action_button_in_use), extra = mapOf(Pair("actionType", ActionButtonType.InUseSVip))), primaryListener)
        } else {
            setButtonType(ActionButtonType.InUse, ActionButtonData(primaryText = resources.getString(R.string.action_button_in_use), expiredHint = expiredHint), primaryListener)
        }
    }
}
