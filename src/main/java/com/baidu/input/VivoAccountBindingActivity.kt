/*
 * Lets the user link a vivo account through PassportSDK's third-party login and, once linked,
 * pushes local data to the server and can jump to a shop page. A tap on the bind button shows a
 * non-cancelable loading dialog and starts the login. The failure path hides the dialog and shows
 * a toast. The success path shows a toast, closes the screen, starts three uploads (user words,
 * settings, lazy corpus), routes to a page named in the launching intent and notifies
 * BindStateNotifier. Each upload raises its own VivoAccountGuard flag while in flight, lowers it
 * on either outcome, and may retry once on failure.
 */
package com.baidu.input

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.baidu.AccountManager2
import com.baidu.BindStateNotifier
import com.baidu.CacheKeyParser
import com.baidu.IntentExtraKeys
import com.baidu.LazyCorpusBackup
import com.baidu.Logger5
import com.baidu.ImeSettings
import com.baidu.RequestManager
import com.baidu.ResponseCallback2
import com.baidu.SettingsBackup
import com.baidu.ToastUtil
import com.baidu.ToolbarItem
import com.baidu.UrlCodec
import com.baidu.VivoAccountGuard
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.input.api.font.FontDetailRouter
import com.baidu.input.vivo.widget.VivoImeLoadingDialog
import com.baidu.input_vivo.R
import com.baidu.sapi2.PassportSDK
import com.baidu.sapi2.SapiAccount
import com.baidu.sapi2.dto.WebSocialLoginDTO
import com.baidu.sapi2.shell.listener.WebAuthListener
import com.baidu.sapi2.shell.result.WebAuthResult
import com.baidu.sapi2.utils.enums.SocialType
import com.evmerel.account.oauth.Oauth
import com.evmerel.account.oauth.constant.Constant
import com.torviria.widget.button.VButton
import okhttp3.ResponseBody

class VivoAccountBindingActivity : BaseVToolbarActivity() {
    private val oauth by lazy {
        Oauth.Builder(this)
            .setAppID("YOUR_VIVO_APP_ID")                      //申请到的AppID
            .setSilentAuth(false)                        //是否执行无感授权
            .setOauthStyle(Constant.OauthStyle.STYLE_FUNLLSCREEN)   //授权页面的样式：全屏
            .setKeepCookie(false)                        //是否保持登录态
            .setRedirectUrl("https://redirect.example")                            //授权回跳地址
            .build()
    }

    /**
     * Created on first use and then reused, so showLoading and dismissLoading always act on the
     * same dialog; since the user cannot cancel it, only the login callbacks and onPause hide it.
     */
    private val loading: VivoImeLoadingDialog by lazy {
        VivoImeLoadingDialog(this).apply {
            setCancelable(false)
            setLoadingTxt(getString(R.string.vivo_authorization_login_tip))
        }
    }

    /**
     * Any showing dialog is dismissed first so repeated bind taps don't stack dialogs, and a new
     * one is shown only while the activity is neither destroyed nor finishing, so it never
     * attaches to a window that is going away.
     */
    private fun showLoading() {
        dismissLoading()
        if (!isDestroyed && !isFinishing) {
            loading.show()
        }
    }


    /**
     * Dismissal is skipped once the activity is finishing, which is why onSuccess and onFailure
     * call this before finish().
     */
    private fun dismissLoading() {
        if (loading.isShowing && !isFinishing) {
            loading.dismiss()
        }
    }

    override fun getToolbarBean(): ToolbarItem? {
        return ToolbarItem(getString(R.string.account_binding_title))
    }
    private var code: String? = null
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vivo_activity_account_binding)
        ActivityCompat.requireViewById<VButton>(this, R.id.btn_bind).setOnClickListener {
            bindAccount()
        }
        ActivityCompat.requireViewById<VButton>(this, R.id.btn_cancel).setOnClickListener {
            finish()
        }
    }

    /**
     * Hides the dialog when the screen leaves the foreground so it does not stay up over another
     * activity.
     */
    override fun onPause() {
        super.onPause()
        dismissLoading()
    }

    override fun needToBringToFont(): Boolean {
        return false
    }

    /**
     * Starts the third-party login with the social type set to VIVO; every later step happens
     * inside the listener's callbacks.
     */
    private fun bindAccount() {
        showLoading()
        val dto = WebSocialLoginDTO()
        dto.socialType = SocialType.VIVO
        PassportSDK.getInstance().loadThirdPartyLogin(
            object : WebAuthListener() {
                override fun beforeSuccess(session: SapiAccount) {
                    Logger5.log("bdimelog", "bind beforeSuccess()")
                }

                // Keeps the returned authorization code in the code field.
                override fun onAuthSuccess(authCode: String) {
                    Logger5.log("bdimelog", "bind onAuthSuccess()")
                    code = authCode
                }

                override fun onFailure(result: WebAuthResult) {
                    Logger5.log("bdimelog", "bind onFailure, " +
                            String.format("登录失败（%d:%s）", result.resultCode, result.resultMsg))
                    dismissLoading()
                    ToastUtil.showText(this@VivoAccountBindingActivity,
                        getString(R.string.account_binding_failed), Toast.LENGTH_SHORT)
                }

                // finish() only schedules the close, so the uploads, navigation and notification
                // below still run within this callback.
                override fun onSuccess(authResult: WebAuthResult) {
                    Logger5.log("bdimelog", "bind onSuccess" +
                            String.format(
                                "（%d : %s）",
                                authResult.resultCode,
                                authResult.resultMsg
                            ) + ", account type = " + authResult.accountType)
                    dismissLoading()
                    ToastUtil.showText(this@VivoAccountBindingActivity,
                        getString(R.string.account_binding_success), Toast.LENGTH_SHORT)
                    ImeSettings.prefs.putBoolean("first_enter_new_shop_after_upgrade", true).apply()
                    finish()
                    //用户词汇
                    mergeUserWords()
                    mergeUserSettings()
                    mergeLazyCorpus()

                    enterNewShop()
                    // Listeners are notified as soon as the uploads are enqueued, so they may see
                    // the new bind state before any upload finishes.
                    BindStateNotifier.getInstance().notifyChanged()
                }

            },
            dto
        )
    }

    /**
     * Reads the preference string stored under that key (empty if absent) and URL-encodes it; all
     * three upload methods send this same value together with the encrypted BDUSS as UTF-8 bytes,
     * which are empty when there is no BDUSS.
     */
    private fun buildEncodedParams(): String {
        val params = ImeSettings.prefs.getString("third_id=vivo&access_token=%1\$s&open_id=%2\$s", "")
        return UrlCodec.urlencode(params)
    }

    private fun mergeUserWords(){
        // Stays true while the upload is in flight and is reset on both success and failure.
        VivoAccountGuard.vivoBindingDone = true
        val params = buildEncodedParams()
        val token = AccountManager2.getInstance().encryptedBduss.orEmpty().toByteArray(Charsets.UTF_8)
        RequestManager.uploadWithUkey(params, token).enqueue(object : ResponseCallback2<ResponseBody> {
            override fun onSuc(body: ResponseBody?) {
                Logger5.log("bdimelog", "mergeUserWords success")
                VivoAccountGuard.vivoBindingDone = false
            }

            override fun onFail(errorCode: Int, errorMsg: String?) {
                Logger5.log("bdimelog", "mergeUserWords fail, code = $errorCode, message = $errorMsg")
                VivoAccountGuard.vivoBindingDone = false
                // At most one retry: it runs only when a user-words backup name exists and the
                // marker key is absent, and the marker is written right after, so later failures
                // only log. The retry raises the guard flag again.
                val backupName = CacheKeyParser().backupName
                if (!backupName.isNullOrEmpty()
                    && !ImeSettings.prefs.contains("try_syncing_user_words_again")
                ) {
                    mergeUserWords()
                    ImeSettings.prefs.putBoolean("try_syncing_user_words_again", true).apply()
                }
            }

        })
    }

    private fun mergeUserSettings() {
        // Same flag pattern as mergeUserWords, using bindingEnabled.
        VivoAccountGuard.bindingEnabled = true
        val params = buildEncodedParams()
        val token = AccountManager2.getInstance().encryptedBduss.orEmpty().toByteArray(Charsets.UTF_8)
        RequestManager.uploadUkeyForKey(params, token).enqueue(object : ResponseCallback2<ResponseBody> {
            override fun onSuc(body: ResponseBody?) {
                Logger5.log("bdimelog", "mergeUserSettings success")
                VivoAccountGuard.bindingEnabled = false
            }

            override fun onFail(errorCode: Int, errorMsg: String?) {
                Logger5.log("bdimelog", "mergeUserSettings fail, code = $errorCode, message = $errorMsg")
                VivoAccountGuard.bindingEnabled = false
                // Same single-retry rule as for user words, gated on the settings backup name and
                // its own marker key.
                val backupName = SettingsBackup.getInstance().backupName
                if (!backupName.isNullOrEmpty()
                    && !ImeSettings.prefs.contains("try_syncing_user_settings_again")
                ) {
                    mergeUserSettings()
                    ImeSettings.prefs.putBoolean("try_syncing_user_settings_again", true).apply()
                }
            }

        })
    }

    private fun mergeLazyCorpus() {
        // Same flag pattern, using pendingBinding.
        VivoAccountGuard.pendingBinding = true
        val params = buildEncodedParams()
        val token = AccountManager2.getInstance().encryptedBduss.orEmpty().toByteArray(Charsets.UTF_8)
        RequestManager.uploadCorpora(params, token).enqueue(object : ResponseCallback2<ResponseBody> {
            override fun onSuc(body: ResponseBody?) {
                Logger5.log("bdimelog", "mergeLazyCorpus success")
                VivoAccountGuard.pendingBinding = false
            }

            override fun onFail(errorCode: Int, errorMsg: String?) {
                Logger5.log("bdimelog", "mergeLazyCorpus fail, code = $errorCode, message = $errorMsg")
                VivoAccountGuard.pendingBinding = false
                // Same single-retry rule, gated on the lazy corpus backup name and its own marker
                // key.
                val backupName = LazyCorpusBackup().backupName
                if (!backupName.isNullOrEmpty()
                    && !ImeSettings.prefs.contains("try_syncing_lazy_corpus_again")
                ) {
                    mergeLazyCorpus()
                    ImeSettings.prefs.putBoolean("try_syncing_lazy_corpus_again", true).apply()
                }
            }

        })
    }

    /**
     * Does nothing when the intent has no extras. Otherwise it builds an ARouter postcard for
     * page_path and copies the one extra that page needs: the font token for font detail, or the
     * tab key for the shop main page. The other listed paths and any unknown path get no extras.
     * For example, page_path "/shop/main" with a tab value forwards that value under the same key.
     */
    private fun enterNewShop(){
        intent.extras?.let {
            val toPage = it.getString("page_path")
            val intFlag = it.getInt("intent_flag", -1)
            val postcard = ARouter.getInstance().build(toPage)
            when (toPage){
                "/shop_font/mine" -> {}
                "/shop_font/detail" -> {
                    postcard.withString(FontDetailRouter.fontToken.key, it.getString(FontDetailRouter.fontToken.key))
                }
                "/shop/main" -> {
                    postcard.withString(IntentExtraKeys.instance.tabKey.key, it.getString(IntentExtraKeys.instance.tabKey.key))
                }
                "/shop_sticker/sticker-mine" -> {}
                else -> {}
            }
            // -1 is the default used when intent_flag is absent, so flags are added only when the
            // launcher supplied them.
            if (intFlag != -1) {
                postcard.withFlags(intFlag)
            }
            // Navigation starts from this activity even though finish() has already been called on
            // it.
            postcard.navigation(this)
        }
    }
}
