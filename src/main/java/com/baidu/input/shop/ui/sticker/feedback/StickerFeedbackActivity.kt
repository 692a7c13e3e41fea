/*
 * Runs a feedback form for a sticker or sticker pack, driven by Intent extras written by buildArgs
 * and read back through the getters below. onCreate first asks CtaUtil for a go-ahead; only its
 * second callback inflates the layout, wires the views and starts observing the view model. The
 * option grid and the text box both feed updateSubmitButtonStyle. A submit click sends the choice,
 * text and extras to the view model, and a TypedResult from stateLiveData shows a thank-you toast
 * and closes the screen.
 */
package com.baidu.input.shop.ui.sticker.feedback

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.baidu.OptionListAdapter
import com.baidu.PanelOption
import com.baidu.TypedResult
import com.baidu.SpaceItemDecoration
import com.baidu.StickerFeedbackBinding
import com.baidu.args
import com.baidu.toArgs
import com.baidu.input_vivo.R
import com.baidu.input.shop.utils.ImageHelper
import com.baidu.input.shopbase.extensions.dpToPx
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import com.baidu.input.shopbase.utils.CtaUtil
import com.baidu.input.shopbase.widget.ImeShopToast
import kotlinx.coroutines.launch

class StickerFeedbackActivity : ImeShopBaseActivity() {

    /**
     * Set only inside the CtaUtil allow callback in onCreate, so any code that reads it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: StickerFeedbackBinding

    private val viewModel by viewModels<StickerFeedbackViewModel>()

    /**
     * Each entry pairs the id handed on with the selection and the label shown; list order is grid
     * order, so 8 entries in 3 columns give rows of 3, 3 and 2.
     */
    private val feedbackOptions: List<PanelOption> = arrayListOf(
        PanelOption("9", "不友善内容"),
        PanelOption("2", "质量不佳"),
        PanelOption("7", "引人不适"),
        PanelOption("5", "色情低俗"),
        PanelOption("8", "违法违规"),
        PanelOption("10", "侵权投诉"),
        PanelOption("11", "提出建议"),
        PanelOption("100", "其他"),
    )
    private val adapter by lazy { OptionListAdapter(feedbackOptions) }


    /**
     * Missing args or an unknown stored int both fall through to STICKER, so the result is never
     * null.
     */
    private fun getFeedbackType(): StickerFeedbackType {
        val value = args?.getInt(ARGUMENT_FEEDBACK_TYPE, StickerFeedbackType.STICKER.value)
        return when (value) {
            StickerFeedbackType.STICKER.value -> StickerFeedbackType.STICKER
            StickerFeedbackType.STICKER_PACK.value -> StickerFeedbackType.STICKER_PACK
            else -> StickerFeedbackType.STICKER
        }
    }

    private fun getTargetId(): String? {
        return args?.getString(ARGUMENT_ID)
    }

    private fun getEventId(): String? {
        return args?.getString(ARGUMENT_EVENT_ID)
    }

    /**
     * Falls back to an empty string so both the image load and submit always get a non-null URL.
     */
    private fun getImageUrl(): String {
        return args?.getString(ARGUMENT_IMAGE_URL) ?: ""
    }

    private fun getQuery(): String? {
        return args?.getString(ARGUMENT_QUERY)
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private fun initView() {
        binding.titleBar.showBackIcon { finish() }
        binding.titleBar.setTitle(getString(R.string.sticker_feedback_title))

        binding.optionRecyclerView.setLayoutManager(GridLayoutManager(this, 3))
        binding.optionRecyclerView.addItemDecoration(SpaceItemDecoration(3, 10.dpToPx()))
        binding.optionRecyclerView.adapter = adapter
        ImageHelper.load(binding.imageView, getImageUrl())

        // Every extra and the current text are read at click time, not cached when the view is
        // built.
        binding.submitButton.setOnClickListener {
            viewModel.submit(
                type = getFeedbackType(),
                imageUrl = getImageUrl(),
                option = adapter.getSelectedOption(),
                content = binding.feedbackContentEdit.text?.toString(),
                targetId = getTargetId(),
                eventId = getEventId(),
                query = getQuery()
            )
        }

        adapter.setSelectListener {
            updateSubmitButtonStyle()
        }

        binding.feedbackContentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Recomputed after each edit from the current length, e.g. 12 characters shows
                // "12/200"; an empty or null text shows "0/200".
                binding.feedbackContentCountText.text = "${s?.length ?: 0}/200"
                updateSubmitButtonStyle()
            }
        })
        // Returning false leaves the touch unconsumed, so the edit box still handles it normally
        // after the parent is told not to intercept.
        binding.feedbackContentEdit.setOnTouchListener { v, _ ->
            // Keep parent views from intercepting the edit box's touch events
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
      // Sets the starting state before any input: with nothing selected and no text, the button
      // begins disabled.
      updateSubmitButtonStyle()

    }

    private fun updateSubmitButtonStyle() {
        // Either input is enough, e.g. no option but text "a" enables it; only with both empty is
        // it disabled and dimmed to 0.3.
        if (adapter.getSelectedOption() != null || binding.feedbackContentEdit.text.isNullOrEmpty().not()) {
            binding.submitButton.isEnabled = true
            binding.submitButton.alpha = 1.0f
        } else {
            binding.submitButton.isEnabled = false
            binding.submitButton.alpha = 0.3f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // The first lambda closes the screen without building any view; the second does all
            // setup, so binding exists only on that path.
            CtaUtil.checkNetworkFlowIsAllowed(this@StickerFeedbackActivity, {
                finish()
            }) {
                binding = StickerFeedbackBinding.inflate(layoutInflater)
                setContentView(binding.root)
                initView()
                viewModel.stateLiveData.observe(this@StickerFeedbackActivity) { result ->
                    if (result is TypedResult) {
                        ImeShopToast.show(this@StickerFeedbackActivity, getString(R.string.thanks_for_feedback))
                        finish()
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Stores each value under the keys below so the getters can read them back; type is stored
         * as its int value, which getFeedbackType maps back to an enum.
         */
        fun buildArgs(
            context: Context,
            imageUrl: String,
            type: StickerFeedbackType? = null,
            id: String? = null,
            eventId: String? = null,
            query: String? = null
        ) = Intent(context, StickerFeedbackActivity::class.java).putExtra(
            ARGUMENT_FEEDBACK_TYPE, type?.value
        ).putExtra(
            ARGUMENT_IMAGE_URL, imageUrl
        ).putExtra(
            ARGUMENT_ID, id
        ).putExtra(
            ARGUMENT_EVENT_ID, eventId
        ).putExtra(
            ARGUMENT_QUERY, query
        ).toArgs()

        private const val ARGUMENT_FEEDBACK_TYPE = "feedback_type"
        private const val ARGUMENT_ID = "id"
        private const val ARGUMENT_IMAGE_URL = "image_url"
        private const val ARGUMENT_EVENT_ID = "event_id"
        private const val ARGUMENT_QUERY = "query"
    }
}
