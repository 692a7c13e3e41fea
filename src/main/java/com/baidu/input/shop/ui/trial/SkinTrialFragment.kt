/*
 * Shows a skin trial screen whose skin data arrives as a JSON string in the fragment arguments and
 * is parsed again on every use. onViewCreated loads a feed ad, registers an ad refresh lifecycle
 * observer, decides share bar visibility from the parsed skin, sends share clicks to the view
 * model, and observes trialState to drive a loading dialog. onResume focuses the input field and
 * posts a runnable that shows the soft keyboard. onDestroyView releases the ad controller and
 * removes the observer added in onViewCreated.
 */
package com.baidu.input.shop.ui.trial

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleObserver
import com.baidu.AppConfig3
import com.baidu.FeedAdController
import com.baidu.FontOperationFailure
import com.baidu.SkinTrialBinding
import com.baidu.NetworkUtil
import com.baidu.IntHolder2
import com.baidu.R
import com.baidu.ShareListener
import com.baidu.ShopStats
import com.baidu.ThemeUtils2
import com.baidu.ThreadPool2
import com.baidu.TypedResult
import com.baidu.ToastUtil
import com.baidu.VivoNightModeHelper
import com.baidu.input.shop.Injection
import com.baidu.input.shop.api.IntToBooleanAdapter
import com.baidu.input.shop.api.StringToBooleanAdapter
import com.baidu.input.shop.repository.skin.model.SkinLocalInfo
import com.baidu.input.shopbase.ad.AdRefreshLifecycleObserver
import com.baidu.input.shopbase.ad.FeedAdHelper
import com.baidu.input.shopbase.widget.ImeShopLoadingDialog
import com.baidu.input.shopbase.widget.ImeShopToast
import com.baidu.input.shopbase.widget.ShareOption
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * 皮肤试用页
 */
class SkinTrialFragment : Fragment() {

    /**
     * Scoped to this fragment through viewModels(). Its trialState is observed at the end of
     * onViewCreated.
     */
    private val trialViewModel: SkinTrialViewModel by viewModels()

    /**
     * Assigned in onCreateView. Reading it earlier, including from showKeyboardRunnable, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SkinTrialBinding

    /**
     * Built on first use because requireContext() needs the fragment to be attached.
     */
    private val loadingDialog: ImeShopLoadingDialog by lazy {
        ImeShopLoadingDialog(requireContext())
    }

    /**
     * Both are set in onViewCreated and cleaned up in onDestroyView.
     */
    private var feedAdController: FeedAdController? = null
    private var adRefreshObserver: LifecycleObserver? = null

    //是否显示分享
    private fun shouldShowShare(): Boolean {
        // A paid skin with price above 0 is shareable only if it is purchased or unlocked and
        // isSkinSupported is not true. Any other skin needs only the second condition. For
        // example, isPaid true with price 0 takes the else branch. A null result from
        // isSkinSupported counts as not supported, so sharing is shown.
        return if (parseSkinInfo()?.isPaid == true && (parseSkinInfo()?.price ?: 0) > 0) {
            if (parseSkinInfo()?.isPurchased == true || parseSkinInfo()?.isUnlocked == true) {
                Injection.skinService().isSkinSupported(parseSkinInfo()?.token) != true
            } else false
        } else {
            Injection.skinService().isSkinSupported(parseSkinInfo()?.token) != true
        }
    }

    private fun parseSkinInfo(): SkinLocalInfo? {
        // Returns null when no argument exists. A new Moshi instance is built on each call, and
        // fromJson can throw on malformed JSON.
        val skinInfoJson = arguments?.getString(InputMethodTrialActivity.skinInfoKey) ?: return null
        val moshi = Moshi.Builder()
            .apply {
                add(IntToBooleanAdapter())
                add(StringToBooleanAdapter())
                // Moshi tries adapters in the order they were added, so the two boolean adapters
                // take precedence over reflection.
                add(KotlinJsonAdapterFactory())
            }
            .build()
        return moshi.adapter(SkinLocalInfo::class.java).fromJson(skinInfoJson)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = SkinTrialBinding.inflate(inflater, container, false)
        binding.etHint.inputType = 1888
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        feedAdController?.release()
        adRefreshObserver?.let { lifecycle.removeObserver(it) }
    }

    override fun onResume() {
        super.onResume()
        binding.etHint.requestFocus()
        // Removing the callback before posting leaves at most one pending keyboard request when
        // the fragment resumes repeatedly.
        binding.etHint.removeCallbacks(showKeyboardRunnable)
        binding.etHint.post(showKeyboardRunnable)
    }

    private val showKeyboardRunnable = Runnable {
        if (isDetached) return@Runnable
        val imm =
            binding.etHint.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager?
        imm?.showSoftInput(binding.etHint, InputMethodManager.SHOW_FORCED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //注册广告
        val activity = requireActivity()
        // The trailing lambda posts a scroll to the bottom on the main handler after 100 ms. The
        // observer below does the same in onAdShow.
        feedAdController = FeedAdHelper.loadFeedAd(
            context = activity,
            parent = binding.adContainer,
            position = 1
        ) {
            ThreadPool2.getMainHandler().postDelayed({
                binding.scrollContainer.fullScroll(ScrollView.FOCUS_DOWN)
            }, 100L)
        }
        // This local shadows the field. It is copied to the field so that onDestroyView can remove
        // it.
        val adRefreshObserver = AdRefreshLifecycleObserver(
            context = requireActivity(),
            adContainer = binding.adContainer,
            position = 1,
            onAdShow = {
                ThreadPool2.getMainHandler().postDelayed({
                    binding.scrollContainer.fullScroll(ScrollView.FOCUS_DOWN)
                }, 100L)
            },
        )
        this.adRefreshObserver = adRefreshObserver
        lifecycle.addObserver(adRefreshObserver)
        // 控制分享的显示
        if (parseSkinInfo()?.token.isNullOrEmpty()) {
            binding.shareBar.visibility = View.GONE
        } else {
            binding.shareBar.visibility = View.VISIBLE
        }

        // The title and widget are controlled separately from the bar, so the bar can be visible
        // while they are hidden.
        if (shouldShowShare()) {
            binding.shareTitle.visibility = View.VISIBLE
            binding.shareWidget.visibility = View.VISIBLE
        } else {
            binding.shareTitle.visibility = View.GONE
            binding.shareWidget.visibility = View.GONE
        }

        binding.shareWidget.setOptions(
            listOf(
                ShareOption.WECHAT,
                ShareOption.MOMENTS,
                ShareOption.WEIBO,
                ShareOption.QQ,
                ShareOption.QZONE
            )
        )

        if (ThemeUtils2.isNightMode(context)) {
            VivoNightModeHelper.applyNightModeToView(context, binding.shareBar)
            binding.shareTitle.setTextColor(Color.parseColor("#B2FFFFFF"))
            binding.shareWidget.updateShareTextColor(Color.parseColor("#B2FFFFFF"))
        }

        binding.shareWidget.setOnShareClickListener(object : ShareListener {
            override fun onShare(option: ShareOption) {
                if (!NetworkUtil.isNetworkConnected(AppConfig3.getApplication())) {
                    // With no network, the click only shows a toast: nothing is shared and no
                    // statistics are reported.
                    ToastUtil.showText(
                        requireContext(), getString(R.string.network_not_available), Toast.LENGTH_SHORT
                    )
                    return
                }
                // The skin info is parsed again at click time and may be passed as null.
                trialViewModel.shareSkin(
                    context = requireContext(),
                    platform = option.platform,
                    skinInfo = parseSkinInfo()
                )
                val params = HashMap<String, String>()
                params["BISParamSkinShareSourceOEM"] = "2"
                ShopStats.report("BICPageShopSkinOEM", "BISEventClick", "BICElementShopSkinShareBtnOEM", params)
            }
        })

        trialViewModel.trialState.observe(viewLifecycleOwner) {
            // Only an IntHolder2 with value 0 starts the loading dialog; other values are ignored.
            // TypedResult and FontOperationFailure both stop it, and the failure also shows its
            // message.
            when (it) {
                is IntHolder2 -> {
                    if (it.value == 0) {
                        loadingDialog.startLoading(getString(R.string.trial_skin_share_loading))
                    }
                }
                is TypedResult -> {
                    loadingDialog.stopLoading()
                }
                is FontOperationFailure -> {
                    loadingDialog.stopLoading()
                    ImeShopToast.show(requireContext(), it.message)
                }
                else -> {}
            }
        }
    }
}
