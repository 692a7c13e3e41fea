/*
 * Collects a name and a contribution choice for a DIY skin named by a token in the launch intent,
 * then uploads it through SkinUploadViewModel. onCreate reads the intent extras and builds the
 * view model with a factory that needs that token. It then wires the views and LiveData observers,
 * fetches an ad and focuses the name field. A submit click first passes a network check and a
 * blank-name check. A coroutine in upload then goes through login, agreement acceptance and the
 * upload call, and each gate is a suspending dialog or login flow. The view model's LiveData
 * drives the loading dialog, the ad slot and the result handling.
 */
package com.baidu.input.shop.ui.skin.upload

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.baidu.AccountApi
import com.baidu.ActivitySkinUploadBinding
import com.baidu.ActivityStarter
import com.baidu.ActivityStarterFactory
import com.baidu.AdEntry
import com.baidu.DynamicDataItem
import com.baidu.AppContext
import com.baidu.FontOperationFailure
import com.baidu.FontOperationResult
import com.baidu.ModuleManager2
import com.baidu.NetworkUtil
import com.baidu.OnceResumeContinuation
import com.baidu.OperationCallback
import com.baidu.R
import com.baidu.ShopDialogs
import com.baidu.ShopThemeManager
import com.baidu.ShopTracker
import com.baidu.SkinNameInputFilter
import com.baidu.MaxLengthWatcher
import com.baidu.TypedResult
import com.baidu.ToastUtil
import com.baidu.input.cocomodule.skin.diy.SkinDiyConfigResultInfo
import com.baidu.input.shop.repository.skin.SkinException
import com.baidu.input.shop.ui.skin.mine.SkinMineActivity
import com.baidu.input.shop.utils.ImageHelper
import com.baidu.input.shopbase.extensions.dp
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import com.baidu.input.shopbase.widget.ImeShopToast
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Two view-model flags play different roles. isAgreed mirrors the contribution checkbox and
 * decides whether a blank name blocks submit. isAgreementAccepted gates the upload itself, and
 * this class changes it only through acceptAgreement in the agreement dialog.
 */
class SkinUploadActivity : ImeShopBaseActivity() {

    private lateinit var binding: ActivitySkinUploadBinding
    private lateinit var viewModel: SkinUploadViewModel
    /**
     * Read from the "diy_skin_token" extra in onCreate. It must be set before the view model is
     * requested, because the factory dereferences it with !!.
     */
    private var diySkinToken: String? = null
    private var diySkinName: String? = null
    /**
     * The three dialog fields keep the last dialog shown of each kind, so a second request can be
     * skipped while one is still showing.
     */
    private var agreementDialog: Dialog? = null
    private var loginAlertDialog: Dialog? = null
    private var uncheckDialog: Dialog? = null

    /**
     * Built on the first shake and reused by later ones, so repeated warnings restart one
     * animation instead of stacking new ones.
     */
    private var shakeAnimator: ObjectAnimator? = null

    /**
     * The uploading dialog is only constructed when getLoadingDialog is first called, which is
     * normally when the uploading LiveData first reports a value.
     */
    private val loadingDialogLazy = lazy {
        SkinUploadingDialog(this@SkinUploadActivity)
    }

    private val viewModelFactory: ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // ViewModelProvider calls this only when its store holds no SkinUploadViewModel yet,
            // so after a configuration change the stored instance and its token are reused.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                val factory = SkinUploadViewModel(diySkinToken!!) as T
                return factory
            }
        }

    private fun focusInputAndShowKeyboard() {
        binding.skinNameEditText.requestFocus()
        showSoftKeyboard()
    }

    /**
     * A checked box does not clear at once: the user must confirm unchecking in a dialog. An
     * unchecked box becomes checked directly.
     */
    private fun onCheckboxClick(view: View) {
        if (viewModel.isAgreed) {
            showUncheckAlertDialog()
        } else {
            binding.radioImage.setImageResource(R.drawable.ic_skin_upload_checked)
            viewModel.isAgreed = true
        }
    }

    private fun onSubmitClick(view: View) {
        if (!NetworkUtil.isNetworkConnected(AppContext.getContext())) {
            ToastUtil.showText(this, getString(R.string.network_not_available), 0)
            return
        }
        val skinName = binding.skinNameEditText.text.toString()
        // A blank name blocks submit only while the box is checked. For example, unchecked with an
        // empty name tracks "0" and goes on to upload.
        if (viewModel.isAgreed && skinName.isBlank()) {
            binding.skinNameEditText.setBackgroundResource(R.drawable.shape_skin_upload_edit_text_warning)
            binding.skinNameEditText.hint = getString(R.string.skin_upload_skin_name_empty_hint)
            shakeNameInput()
        } else {
            val isAgreed = if (viewModel.isAgreed) 1 else 0
            ShopTracker.trackClick(50382, isAgreed.toString())
            upload()
        }
    }

    /**
     * The dialog's answer is discarded here. Its positive button still calls acceptAgreement, so a
     * later upload skips this gate.
     */
    private fun onAgreementButtonClick(view: View) {
        lifecycleScope.launch {
            showAgreementDialog()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initView() {
        val appBar = binding.appBar
        appBar.addRightIcon(R.drawable.icon_close) {
            val isAgreed = if (viewModel.isAgreed) 1 else 0
            ShopTracker.trackClick(50367, isAgreed.toString())
            finish()
        }
        // createIntent defaults the name to an empty string, and this check leaves the field
        // untouched in that case.
        if (!TextUtils.isEmpty(diySkinName)) {
            binding.skinNameEditText.setText(diySkinName)
        }
        binding.skinNameEditText.apply {
            filters = arrayOf(SkinNameInputFilter())
            addTextChangedListener(
                MaxLengthWatcher(this@SkinUploadActivity, 12, 24)
            )
        }
        binding.radioContainer.setOnClickListener { onCheckboxClick(it) }
        binding.uploadButton.setOnClickListener { onSubmitClick(it) }
        binding.agreementText.setOnClickListener { onAgreementButtonClick(it) }
        // All three observers are bound to this activity's lifecycle, so they receive updates only
        // while it is started.
        viewModel.getUploading().observe(this) { onUploadingStateChanged(it) }
        viewModel.getAdItems().observe(this) { onAdChanged(it) }
        viewModel.stateLiveData.observe(this) { onUploadResult(it) }
    }

    fun getLoadingDialog(): SkinUploadingDialog {
        return loadingDialogLazy.value
    }

    private fun logDisableContribute() {
        // "input" is logged when the name field is blank at the moment the box is unchecked, and
        // "agreement" otherwise.
        val source = if (binding.skinNameEditText.text.toString().isBlank()) "input" else "agreement"
        ShopTracker.trackClick(50368, source)
    }

    private fun shakeNameInput() {
        if (shakeAnimator == null) {
            shakeAnimator = ObjectAnimator.ofFloat(
                binding.skinNameEditText,
                "translationX",
                0f, 2.dp.toFloat(), -2.dp.toFloat(), 0f
            ).apply {
                duration = 160
                repeatCount = 3
                repeatMode = ValueAnimator.REVERSE
            }
        }
        shakeAnimator?.start()
    }

    private fun showSoftKeyboard() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(binding.skinNameEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun showUncheckAlertDialog() {
        val dialogThemeColor = ShopThemeManager.getInstance().getDialogThemeColor()
        // The theme colour is applied to the checkbox image before the showing check, so it
        // happens even when the dialog is already up.
        dialogThemeColor.applyViewStyle(binding.radioImage)
        if (uncheckDialog?.isShowing == true) return
        uncheckDialog = ShopDialogs.showAlertDialog(
            this,
            message = getString(R.string.skin_upload_uncheck_dialog_title),
            positiveButtonText = getString(R.string.skin_upload_uncheck_dialog_positive_btn),
            positiveButtonListener = { _, _ ->
                viewModel.isAgreed = true
                binding.radioImage.setImageResource(R.drawable.ic_skin_upload_checked)
            },
            neutralButtonText = getString(R.string.skin_upload_uncheck_dialog_negative_btn),
            neutralButtonListener = { _, _ ->
                viewModel.isAgreed = false
                binding.radioImage.setImageResource(R.drawable.ic_skin_upload_unchecked)
                logDisableContribute()
            }
        )
    }

    /**
     * Order matters here. The extras must be read before ViewModelProvider.get runs the factory,
     * and viewModel must exist before initView observes it. The 300 ms delay lets the layout
     * attach before the field takes focus and the keyboard opens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySkinUploadBinding.inflate(LayoutInflater.from(this))
        diySkinToken = intent.getStringExtra("diy_skin_token")
        diySkinName = intent.getStringExtra("diy_skin_name")
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(SkinUploadViewModel::class.java)
        setContentView(binding.root)
        initView()
        viewModel.fetchAd()
        Handler(mainLooper).postDelayed({ focusInputAndShowKeyboard() }, 300L)
    }

    override fun onResume() {
        super.onResume()
        ShopTracker.trackPageShow(1118)
    }

    /**
     * Each gate returns from the coroutine when the user declines it or login does not succeed. In
     * those cases nothing is uploaded and the loading dialog is not triggered from here.
     */
    private fun upload() {
        lifecycleScope.launch {
            if (!isLogin()) {
                val isShowLogin = showLoginAlertDialog()
                if (isShowLogin) {
                    if (!login()) {
                        return@launch
                    }
                } else {
                    return@launch
                }
            }
            if (!viewModel.isAgreementAccepted) {
                val isAccepted = showAgreementDialog()
                if (!isAccepted) {
                    return@launch
                }
            }
            // The name is read only after both dialogs have resolved, so the text present at that
            // moment is what gets uploaded.
            val skinName = binding.skinNameEditText.text.toString()
            viewModel.uploadDiySkin(skinName)
        }
    }

    private fun onUploadingStateChanged(uploading: Boolean) {
        if (uploading) {
            // isAgreed is passed at the start so the loading dialog can reflect the contribution
            // choice that was made when the upload began.
            getLoadingDialog().startLoading(viewModel.isAgreed)
        } else {
            getLoadingDialog().stopLoading()
        }
    }

    /** The ad resource becomes an [AdEntry]: its picture, its video and its click action. */
    private fun onAdChanged(item: DynamicDataItem) {
        bindAd(AdEntry(item.resourcePngOrGif, item.resourceMp4, item.clickAction))
    }

    /**
     * A TypedResult of kind 0 carries the uploaded skin info. Its token opens SkinMineActivity and
     * this screen closes. Other kinds are ignored.
     */
    private fun onUploadResult(result: FontOperationResult) {
        if (result is TypedResult) {
            when (result.kind) {
                0 -> {
                    val skin = result.getValue<SkinDiyConfigResultInfo>()
                    startActivity(SkinMineActivity.buildRoute(this, skin.token).intent)
                    finish()
                }
            }
        } else if (result is FontOperationFailure) {
            when (result.code) {
                // A failure shows a toast only for code 0 with a SkinException cause, formatted as
                // "message, errorCode". Other codes and causes change nothing on screen.
                0 -> {
                    val e = result.cause
                    if (e is SkinException) {
                        ImeShopToast.show(this, "${e.message}, ${e.errorCode}")
                    }
                }
            }
        }
    }

    /** Whether the user is signed in to the account module. */
    private fun isLogin(): Boolean = ModuleManager2.get(AccountApi::class.java).isLogin()

    /**
     * Starts the account module's login and suspends until it ends: true once it succeeded,
     * false when it was cancelled, paused or failed.
     */
    private suspend fun login() = suspendCoroutine<Boolean> { continuation ->
        val onceContinuation = OnceResumeContinuation(continuation)
        ModuleManager2.get(AccountApi::class.java).loginWith(this, null, object : OperationCallback {
            override fun onSuccess() {
                onceContinuation.resume(true)
            }

            override fun onCancel() {
                onceContinuation.resume(false)
            }

            override fun onFailed(code: Int, message: String?) {
                onceContinuation.resume(false)
            }

            override fun onPause() {
                onceContinuation.resume(false)
            }

            override fun onSystemError(code: Int) {
                onceContinuation.resume(false)
            }
        })
    }

    // Suspends until the user answers the dialog; stays suspended if it is already showing.
    private suspend fun showLoginAlertDialog() = suspendCoroutine<Boolean> { continuation ->
        if (loginAlertDialog?.isShowing == true) return@suspendCoroutine
        // The continuation is wrapped before the dialog exists, so the button listeners can resume
        // it whenever the user answers.
        val onceContinuation = OnceResumeContinuation(continuation)
        loginAlertDialog = ShopDialogs.showAlertDialog(
            this,
            message = getString(R.string.skin_upload_login_alert_dialog_message),
            positiveButtonText = getString(R.string.skin_upload_login_alert_dialog_positive_text),
            positiveButtonListener = { _, _ ->
                onceContinuation.resume(true)
            },
            neutralButtonText = getString(R.string.font_bt_cancel),
            neutralButtonListener = { _, _ ->
                onceContinuation.resume(false)
            }
        )
    }

    /**
     * An image URL takes precedence over a video. The container is hidden only when both are blank
     * or the video URL is null.
     */
    private fun bindAd(data: AdEntry) {
        if (!data.imageUrl.isBlank()) {
            val imageUrl = data.imageUrl
            binding.adVideoView.visibility = View.GONE
            binding.adImageView.visibility = View.VISIBLE
            ImageHelper.loadImage(binding.adImageView, imageUrl)
            binding.adContainer.visibility = View.VISIBLE
            // The click listener is replaced on every bind, so it always uses the latest AdEntry.
            binding.adContainer.setOnClickListener { onImageAdClick(data, it) }
        } else {
            val videoUrl = data.videoUrl
            if (videoUrl != null && !videoUrl.isBlank()) {
                binding.adVideoView.visibility = View.VISIBLE
                binding.adImageView.visibility = View.GONE
                // The video view only gets its URI here. This method does not call start on it.
                binding.adVideoView.setVideoURI(Uri.parse(data.videoUrl))
                binding.adContainer.visibility = View.VISIBLE
                binding.adContainer.setOnClickListener { onVideoAdClick(data, it) }
            } else {
                binding.adContainer.visibility = View.GONE
            }
        }
    }

    private fun onImageAdClick(data: AdEntry, v: View) {
        // The container is passed instead of the clicked view. A null clickHandler makes the click
        // do nothing.
        data.clickHandler?.onClick(binding.adContainer)
    }

    private fun onVideoAdClick(data: AdEntry, v: View) {
        data.clickHandler?.onClick(binding.adContainer)
    }

    // Suspends until the user answers the dialog; stays suspended if it is already showing.
    private suspend fun showAgreementDialog() = suspendCoroutine<Boolean> { continuation ->
        if (agreementDialog?.isShowing == true) return@suspendCoroutine
        // Once the agreement is accepted, reopening the dialog from the agreement text shows the
        // confirm label instead of the agree label.
        val positiveText = if (viewModel.isAgreementAccepted) {
            R.string.skin_upload_agreement_dialog_confirm
        } else {
            R.string.skin_upload_agreement_dialog_agree
        }
        val onceContinuation = OnceResumeContinuation(continuation)
        agreementDialog = ShopDialogs.showAlertDialog(
            this,
            title = getString(R.string.skin_upload_agreement_dialog_title),
            message = getString(R.string.skin_upload_agreement_dialog_message),
            positiveButtonText = getString(positiveText),
            positiveButtonListener = { _, _ ->
                viewModel.acceptAgreement()
                onceContinuation.resume(true)
            },
            neutralButtonText = getString(R.string.skin_upload_agreement_dialog_cancel),
            neutralButtonListener = { _, _ ->
                onceContinuation.resume(false)
            }
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {

        /**
         * The extra keys must match the ones onCreate reads. A token is required because the view
         * model factory cannot run without one.
         */
        fun createIntent(context: Context, diySkinToken: String, name: String = ""): ActivityStarter {
            return ActivityStarterFactory.create(Intent(context, SkinUploadActivity::class.java).apply {
                putExtra("diy_skin_token", diySkinToken)
                putExtra("diy_skin_name", name)
            })
        }
    }
}
