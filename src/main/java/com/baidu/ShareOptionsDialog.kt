/*
 * Shows the share choices in a bottom sheet and reports the picked option to a callback passed
 * through the constructor. onCreate sets the dialog style, which onCreateDialog passes to
 * ShopBottomSheetDialog as its theme. onCreateView inflates the binding, fills the share widget,
 * applies the title and styles the sheet for night mode. onViewCreated then hooks clicks on the
 * widget to the callback through a click throttle. setTitle only stores the text, which is read in
 * onCreateView, so it must be called before the view is created.
 */
package com.baidu

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shopbase.widget.ShareOption
import com.baidu.input.shopbase.widget.ShopBottomSheetDialog
import com.baidu.input_vivo.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShareOptionsDialog(
        private val shareOptions: Array<ShareOption> = arrayOf(),
        private val shareClickListener: ((AppCompatDialogFragment, ShareOption) -> Unit)? = null
) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; onViewCreated relies on that having run first.
     */
    private lateinit var binding: DialogBottomShareBinding
    private var title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(129295)
        super.onCreate(savedInstanceState)

        // The style is set here so that the theme it defines is ready when onCreateDialog reads
        // it.
        setStyle(STYLE_NORMAL, R.style.ShareDialogStyle)
        AppMethodBeat.o(129295)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        AppMethodBeat.i(129292)
        return ShopBottomSheetDialog(requireContext(), theme).also {
            AppMethodBeat.o(129292)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppMethodBeat.i(129305)
        binding = DialogBottomShareBinding.inflate(inflater, container, false)

        // An empty options array falls back to a fixed list of five share targets in this order.
        if (shareOptions.isEmpty()) {
            binding.shareWidget.setOptions(
                    listOf(
                            ShareOption.WECHAT,
                            ShareOption.MOMENTS,
                            ShareOption.QQ,
                            ShareOption.WEIBO,
                            ShareOption.QZONE
                    )
            )
        } else {
            binding.shareWidget.setOptions(shareOptions.toList())
        }

        // A blank title keeps whatever text the layout already holds.
        if (!title.isNullOrBlank()) {
            binding.title.text = title
        }

        // Night mode applies the helper's styling to the whole sheet, then swaps in a dark
        // background and turns the title and option labels white.
        if (VivoNightModeHelper.isNightModeEnabled(context)) {
            VivoNightModeHelper.applyNightModeToView(context, binding.root)
            binding.root.setBackgroundResource(R.drawable.bg_share_dark)
            binding.title.setTextColor(Color.parseColor("#FFFFFF"))
            binding.shareWidget.updateShareTextColor(Color.parseColor("#FFFFFF"))
        }

        return binding.root.also {
            AppMethodBeat.o(129305)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppMethodBeat.i(129307)
        binding.shareWidget.setOnShareClickListener(object : ShareListener {
            override fun onShare(option: ShareOption) {
                AppMethodBeat.i(129272)
                // Clicks the throttle rejects are dropped. With no listener supplied, a click does
                // nothing.
                if (ClickThrottle.INSTANCE.allowClick()) {
                    shareClickListener?.invoke(this@ShareOptionsDialog, option)
                }
                AppMethodBeat.o(129272)
            }
        })
        AppMethodBeat.o(129307)
    }

    fun setTitle(title: String) {
        AppMethodBeat.i(129310)
        this.title = title
        AppMethodBeat.o(129310)
    }

}
