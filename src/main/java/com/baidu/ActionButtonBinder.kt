/*
 * Fills an action-button binding from ActionButtonData and returns its root view. The button type
 * is read from the "actionType" entry of data.extra. For InUseSVip the container and title are
 * dimmed and the price and icon are hidden. Any other type shows the icon at full opacity and,
 * when secondaryText is non-empty, a struck-through price line. The primary text and action1Click
 * are applied in every case.
 */
package com.baidu

import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.baidu.input.shopbase.domain.ActionButtonType
import com.baidu.input_vivo.R

class ActionButtonBinder : ViewFactory {

    override fun createView(
        binding: ActionButtonBinding,
        data: ActionButtonData?,
        action1Click: View.OnClickListener?,
        action2Click: View.OnClickListener?
    ): View {
        // data must be non-null and extra must be a Map holding an ActionButtonType under
        // "actionType", otherwise these casts throw.
        val actionButtonType = (data?.extra as Map<*, *>)["actionType"] as ActionButtonType
        binding.apply {
            // The background is reset on every bind, so each branch below starts from the same
            // drawable before changing its alpha.
            vipContainer.background = ContextCompat.getDrawable(root.context, R.drawable.bg_action_button_vip_normal)
            if (actionButtonType == ActionButtonType.InUseSVip) {
                // 0.9 * 255 = 229.5, truncated to 229.
                vipContainer.background.alpha = (0.9 * 255).toInt()
                vipTitle.alpha = 0.5f
                vipPrice.visibility = View.GONE
                vipIcon.visibility = View.GONE
            } else {
                vipContainer.background.alpha = 255
                vipTitle.alpha = 1f
                vipIcon.visibility = View.VISIBLE
                if (data!!.secondaryText.isNotEmpty()) {
                    vipPrice.text = String.format(
                        root.context.resources.getString(R.string.action_button_free_download_price),
                        data.secondaryText
                    )
                    vipPrice.visibility = View.VISIBLE
                    // Assigning flags replaces all paint flags with strike-through only, which is
                    // why anti-aliasing is turned back on next.
                    vipPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    vipPrice.paint.isAntiAlias = true
                } else {
                    vipPrice.visibility = View.GONE
                }
            }
            vipTitle.text = data!!.primaryText
            root.setOnClickListener(action1Click)
        }
        return binding.root
    }
}
