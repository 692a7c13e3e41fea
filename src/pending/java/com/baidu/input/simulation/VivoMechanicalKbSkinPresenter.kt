/*
 * Drives a mechanical-keyboard skin settings screen: it reads the active theme, installs and
 * applies mechanical skins, and restores the earlier theme when the feature is switched off.
 * start() runs initTheme(), which records the starting theme in both currentTheme and
 * appliedTheme. Turning the feature on sends a chosen skin through onThemeClicked(), which either
 * downloads and then installs (downloadTheme, then fetchTheme) or installs directly (fetchTheme);
 * both paths end in applyTheme(). Turning it off calls restoreSkin(), which starts a
 * SkinSelectionTracker back to currentTheme. The view, the download task and the restore runner
 * are shared mutable state, and destroy() nulls them so that later task callbacks reach no view.
 */
package com.baidu.input.simulation

import android.content.Context
import android.text.TextUtils
import com.baidu.AppConfig
import com.baidu.AppConfig3
import com.baidu.MainThreadExecutor
import com.baidu.MechanicalKbSkinPresenter
import com.baidu.MechanicalKbSkinView
import com.baidu.SimulationSkinInstaller
import com.baidu.SkinConstants
import com.baidu.SkinEffectLoader
import com.baidu.SkinLoadTask
import com.baidu.SkinManager
import com.baidu.SkinResultCallback
import com.baidu.SkinSelectionTracker
import com.baidu.SkinTaskManager
import com.baidu.TaskExecutors
import com.baidu.ThemeModeUtils
import com.baidu.ToastUtil
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.theme.ThemeInfo
import com.baidu.input_vivo.R

class VivoMechanicalKbSkinPresenter : MechanicalKbSkinPresenter {
    /**
     * Resolved on the first getThemeArranger() call and holds the SkinManager singleton.
     */
    private val themeArrangerLazy: Lazy<SkinManager> = lazy { SkinManager.getInstance() }
    /**
     * Last theme passed to applyTheme(); restoreSkin() compares it with currentTheme to decide
     * whether any restore work is needed.
     */
    private var appliedTheme: ThemeInfo? = null
    /**
     * Theme that was active when initTheme() ran and the target of restoreSkin(). restoreSkin()
     * replaces it with the default theme when both it and the applied theme are mechanical skins.
     */
    private var currentTheme: ThemeInfo? = null
    private var skinBean: SimulationSkinBean? = null
    /**
     * Non-null while a restore is in progress. restoreSkin() refuses to start a second one, and
     * the toggleSkin() callbacks release and clear it.
     */
    private var restoreRunner: SkinSelectionTracker? = null
    /**
     * Download task started by downloadTheme(), kept so that cancelTask() and destroy() can cancel
     * it.
     */
    private var themeTask: SkinLoadTask? = null
    private var view: MechanicalKbSkinView? = null

    constructor(view: MechanicalKbSkinView) {
        AppMethodBeat.i(63721)
        this.view = view
        AppMethodBeat.o(63721)
    }

    /**
     * Releases the runner and cancels the download before dropping the view, so callbacks still in
     * flight find a null view and skip their UI calls.
     */
    override fun destroy() {
        AppMethodBeat.i(63807)
        this.restoreRunner?.release()
        this.restoreRunner = null
        this.themeTask?.cancel(true)
        this.themeTask = null
        this.view = null
        this.currentTheme = null
        this.appliedTheme = null
        this.skinBean = null
        AppMethodBeat.o(63807)
    }

    override fun getView(): MechanicalKbSkinView? {
        return this.view
    }

    override fun start() {
        AppMethodBeat.i(63730)
        this.initTheme()
        AppMethodBeat.o(63730)
    }

    fun initTheme() {
        AppMethodBeat.i(63739)
        // Parsed as default-mode ? default : (current ?: default), so the default theme is used in
        // default theme mode and also whenever SkinManager has no current theme.
        currentTheme = if (ThemeModeUtils.isDefaultThemeMode()) SkinManager.getInstance().getDefaultTheme() else SkinManager.getInstance().getCurrentTheme() ?: SkinManager.getInstance().getDefaultTheme()
        appliedTheme = this.currentTheme
        if (MechanicalKbUtils.isMechanicalKbOn()) {
            this.skinBean = createSkinBean(SkinManager.getCurrentToken())
            view?.showSkinSettings(this.skinBean, true)
        } else {
            this.skinBean = null
            val switchOn = AppConfig.prefs.getBoolean("pref_key_mechanical_kb_skin_switch", false)
            view?.showSkinSettings(this.skinBean, switchOn)
            // When the feature is off but the saved switch is on, the pref is cleared first and
            // toggleSkin(true) then turns the feature back on through the normal click path.
            if (switchOn) {
                AppConfig.prefs.putBoolean("pref_key_mechanical_kb_skin_switch", false).apply()
                toggleSkin(true)
            }
        }
        AppMethodBeat.o(63739)
    }

    override fun cancelTask() {
        AppMethodBeat.i(63795)
        this.themeTask?.cancel(true)
        this.themeTask = null
        AppMethodBeat.o(63795)
    }

    fun getThemeArranger(): SkinManager {
        AppMethodBeat.i(63727)
        val value = this.themeArrangerLazy.value
        AppMethodBeat.o(63727)
        return value
    }

    /**
     * Does nothing for a null theme. Otherwise it records the theme as appliedTheme. With the
     * mechanical keyboard on, it saves the token, loads that token's skin effect config and hands
     * the view a new skin bean; with it off, the view gets only the token.
     */
    fun applyTheme(info: ThemeInfo?, notifyView: Boolean) {
        AppMethodBeat.i(63819)
        if (info != null) {
            if (notifyView) {
                view?.onApplyStart()
            }
            // A status of 4 is rewritten to 3 on the passed object itself.
            if (info.status == 4.toByte()) {
                info.status = 3
            }
            // The companion entry is looked up by token plus a suffix: index 1 of TOKEN_SUFFIXES
            // when type is 4, index 11 otherwise. If an entry is found, its status is also set to
            // 3.
            getThemeArranger().findThemeByToken(info.token + (if (info.type == 4.toByte()) SkinConstants.TOKEN_SUFFIXES[1] else SkinConstants.TOKEN_SUFFIXES[11]))?.status = 3
            appliedTheme = info
            if (MechanicalKbUtils.isMechanicalKbOn()) {
                AppConfig.prefs.putString("pref_key_mechanical_kb_skin_token", info.token).apply()
                SkinEffectLoader.load(MechanicalKbUtils.getSkinConfigPath(info.token))
                // The bean is built from SkinManager's current token, not from info.token.
                view?.onSkinApplied(info.token, createSkinBean(SkinManager.getCurrentToken()), true)
            } else {
                view?.onSkinApplied(info.token, null, false)
            }
        }
        AppMethodBeat.o(63819)
    }

    override fun onThemeClicked(info: ThemeInfo, notifyView: Boolean) {
        AppMethodBeat.i(63751)
        val status = info.status
        // Status 1 or 2 always downloads first. Status 4 downloads only when AppConfig3.mode
        // is nonzero. Any other status installs directly.
        if (status == 2.toByte() || status == 1.toByte()) {
            downloadTheme(info, notifyView)
        } else if (status == 4.toByte() && AppConfig3.mode != 0) {
            downloadTheme(info, notifyView)
        } else {
            fetchTheme(info, true, notifyView)
        }
        AppMethodBeat.o(63751)
    }

    /**
     * Installs without a download step. withLoading is false when called from downloadTheme(),
     * whose loading indicator is still showing; onComplete dismisses the indicator in every case.
     */
    fun fetchTheme(info: ThemeInfo, withLoading: Boolean, notifyView: Boolean) {
        AppMethodBeat.i(63745)
        if (withLoading) {
            view?.showLoading()
        }
        SkinTaskManager.execute(SkinTaskManager.SkinInstallTask(info), object : SkinTaskManager.SkinTaskListener {
            override fun onProgress(response: SkinTaskManager.SkinTaskResult) {
                AppMethodBeat.i(56270)
                AppMethodBeat.o(56270)
            }

            override fun onStart(response: SkinTaskManager.SkinTaskResult) {
                AppMethodBeat.i(56268)
                AppMethodBeat.o(56268)
            }

            override fun onComplete(response: SkinTaskManager.SkinTaskResult) {
                AppMethodBeat.i(56277)
                view?.dismissLoading()
                // A result of 0 with a null theme applies nothing; any nonzero code goes to
                // showErrorToast().
                if (response.mResultCode == 0) {
                    if (response.mThemeInfo != null) {
                        if (TextUtils.isEmpty(response.mThemeInfo.token)) {
                            // A theme without a token gets one derived from its id before it is
                            // applied.
                            response.mThemeInfo.token = ThemeInfo.tokenFromId(response.mThemeInfo.id)
                        }
                        this@VivoMechanicalKbSkinPresenter.applyTheme(response.mThemeInfo, notifyView)
                        AppMethodBeat.o(56277)
                        return
                    }
                } else {
                    this@VivoMechanicalKbSkinPresenter.showErrorToast(response.mResultCode)
                }
                AppMethodBeat.o(56277)
            }
        })
        AppMethodBeat.o(63745)
    }

    fun downloadTheme(info: ThemeInfo, notifyView: Boolean) {
        AppMethodBeat.i(63759)
        // Sets the global skin-changing flag before the download starts.
        SkinSelectionTracker.setSkinChanging(true)
        // Loading style 0 is used for the first mechanical skin token and 1 for every other token.
        view?.showLoading(if (info.token == MechanicalKbUtils.getSkinTokens()[0]) 0 else 1)
        val task = SkinTaskManager.execute(SkinTaskManager.SkinInstallRequest(info, true, false), object : SkinTaskManager.SkinTaskListener {
            override fun onProgress(response: SkinTaskManager.SkinTaskResult?) {
                AppMethodBeat.i(103044)
                if (response is SkinTaskManager.SkinDownloadResult) {
                    view?.updateProgress(response.mProgress)
                }
                AppMethodBeat.o(103044)
            }

            override fun onStart(response: SkinTaskManager.SkinTaskResult?) {
            }

            override fun onComplete(response: SkinTaskManager.SkinTaskResult?) {
                AppMethodBeat.i(103043)
                // The download has finished, so the stored handle is cleared and a later
                // cancelTask() does nothing.
                themeTask?.cancel(true)
                themeTask = null
                if (response != null) {
                    val resultCode = response.mResultCode
                    if (resultCode == 0) {
                        // On success the same loading indicator moves to stage 0, and fetchTheme()
                        // installs the theme without reopening the indicator.
                        view?.setLoadingStage(0)
                        this@VivoMechanicalKbSkinPresenter.fetchTheme(response.mThemeInfo, false, notifyView)
                        AppMethodBeat.o(103043)
                        return
                    }
                    // On a nonzero code the indicator is closed here, because no install step
                    // follows to close it.
                    view?.dismissLoading()
                    this@VivoMechanicalKbSkinPresenter.showErrorToast(resultCode)
                }
                AppMethodBeat.o(103043)
            }
        })
        this.themeTask = task
        AppMethodBeat.o(63759)
    }

    /**
     * The install runs on a background executor, and the callback, if given, is passed straight to
     * SimulationSkinInstaller.install.
     */
    fun applySkinInBackground(skinBean: SimulationSkinBean, callback: SkinResultCallback?) {
        AppMethodBeat.i(63764)
        TaskExecutors.background().execute {
            AppMethodBeat.i(63824)
            SimulationSkinInstaller.install(skinBean, callback)
            AppMethodBeat.o(63824)
        }
        AppMethodBeat.o(63764)
    }

    /**
     * Combines the given token with the axis type, volume level and sound mode currently stored by
     * MechanicalKbUtils.
     */
    fun createSkinBean(skinInstallationToken: String?): SimulationSkinBean? {
        AppMethodBeat.i(63768)
        AppConfig.settings
        val axisType = MechanicalKbUtils.getAxisType()
        val volumeLevel = MechanicalKbUtils.getVolumeLevel()
        val soundMode = MechanicalKbUtils.getSoundMode()
        val skinBean = SimulationSkinBean(skinInstallationToken, soundMode, volumeLevel, axisType)
        AppMethodBeat.o(63768)
        return skinBean
    }

    /**
     * Codes 1 to 4 and code 7 only show a toast. Codes 5 and 6 first move the adapter selection
     * back to the current skin token, so a failed pick does not stay selected. Any other code,
     * including 0, shows nothing.
     */
    private fun showErrorToast(errorCode: Int) {
        AppMethodBeat.i(63775)
        when (errorCode) {
            1 -> ToastUtil.show(AppConfig3.getImeApp(), R.string.sdcard_removed, 0)
            2 -> ToastUtil.show(AppConfig3.getImeApp(), R.string.network_problem_please_retry, 0)
            3 -> ToastUtil.show(AppConfig3.getImeApp(), R.string.net_error, 0)
            4 -> ToastUtil.show(AppConfig3.getImeApp(), R.string.net_error, 0)
            7 -> ToastUtil.show(AppConfig3.getImeApp(), R.string.network_problem_please_retry, 0)
            5 -> {
                view?.getSkinAdapter()?.setSelectedSkin(SkinManager.getCurrentToken())
                ToastUtil.show(AppConfig3.getImeApp(), R.string.network_problem_please_retry, 0)
            }

            6 -> {
                view?.getSkinAdapter()?.setSelectedSkin(SkinManager.getCurrentToken())
                ToastUtil.show(AppConfig3.getImeApp(), R.string.skin_install_failed, 0)
            }
        }
        AppMethodBeat.o(63775)
    }

    /**
     * Builds a bean from the stored settings, overrides only its axis type, and installs it in the
     * background with no callback.
     */
    override fun onAxisTypeChanged(axisType: Int) {
        AppMethodBeat.i(63801)
        val createSkinBean: SimulationSkinBean? = createSkinBean(SkinManager.getCurrentToken())
        createSkinBean?.setAxisType(axisType)
        if (createSkinBean != null) {
            applySkinInBackground(createSkinBean, null)
        }
        AppMethodBeat.o(63801)
    }

    /**
     * Reports fail code 2 when either theme is missing, and success without any work when the
     * applied theme already matches a non-mechanical current theme. Otherwise it starts one
     * SkinSelectionTracker toward currentTheme; while that runner exists, further calls fail with
     * code 1.
     */
    fun restoreSkin(context: Context, callback: SkinResultCallback?) {
        AppMethodBeat.i(63783)
        if (this.currentTheme == null || this.appliedTheme == null) {
            callback?.onFail(2, "Skin restore skin theme info null")
            AppMethodBeat.o(63783)
        } else if (currentTheme == appliedTheme && !MechanicalKbUtils.isMechanicalSkin(this.currentTheme!!.token)) {
            callback?.onSuccess()
            AppMethodBeat.o(63783)
        } else {
            // When currentTheme has no token, a token derived from its id is used instead.
            val text = if (TextUtils.isEmpty(currentTheme!!.token)) ThemeInfo.tokenFromId(this.currentTheme!!.id) else this.currentTheme!!.token
            // Example: current token "a", applied token "a", and "a" not a mechanical skin gives
            // success without a runner. An empty token or a different applied token falls through
            // to the runner.
            if (!(TextUtils.isEmpty(text) || text != appliedTheme!!.token) && !MechanicalKbUtils.isMechanicalSkin(text)) {
                callback?.onSuccess()
                AppMethodBeat.o(63783)
            } else if (this.restoreRunner != null) {
                callback?.onFail(1, "Skin restore runner is already started")
                AppMethodBeat.o(63783)
            } else {
                if (MechanicalKbUtils.isMechanicalSkin(text) && MechanicalKbUtils.isMechanicalSkin(appliedTheme!!.token)) {
                    // When both themes are mechanical skins, the restore target becomes the
                    // default theme instead of the mechanical one.
                    this.currentTheme = SkinManager.getInstance().getDefaultTheme()
                }
                // Reports the runner's state; 101 with result 1 means the restore succeeded
                this.restoreRunner = SkinSelectionTracker({ state, result ->
                    AppMethodBeat.i(63827)
                    if (state == 101) {
                        if (result == 1) {
                            callback?.onSuccess()
                        } else {
                            // On failure the runner's own error code is reported. If the runner
                            // has already been cleared, no failure is reported.
                            val runner = this.restoreRunner
                            if (runner != null) {
                                val runnerError = runner.getErrorCode()
                                callback?.onFail(runnerError, "Skin restore runner failed")
                            }
                        }
                    }
                    AppMethodBeat.o(63827)
                }, this.currentTheme, context)
                // The field is assigned before start(), so the state callback can already read the
                // runner.
                this.restoreRunner!!.start()
                AppMethodBeat.o(63783)
            }
        }
    }

    override fun toggleSkin(enabled: Boolean) {
        AppMethodBeat.i(63790)
        if (enabled) {
            view?.showToast(R.string.mechanical_kb_open_tip)
            // The saved token defaults to the first mechanical skin token. If no adapter skin
            // matches it, the adapter's first skin is used.
            val defString = AppConfig.prefs.getString("pref_key_mechanical_kb_skin_token", MechanicalKbUtils.getSkinTokens()[0])
            var theme = MechanicalKbUtils.findTheme(defString, this.view?.getSkinAdapter()?.getSkins())
            if (theme == null) {
                theme = this.view?.getSkinAdapter()?.getSkins()?.get(0)
            }
            if (theme != null) {
                // Status is recomputed from the id so that onThemeClicked() chooses between
                // download and install from fresh state. Passing notifyView false suppresses
                // onApplyStart().
                theme.status = ThemeInfo.statusFromId(theme.id)
                onThemeClicked(theme, false)
            }
        } else {
            view?.showLoading()
            restoreSkin(AppConfig3.getImeApp(), object : SkinResultCallback {
                override fun onFail(errorCode: Int, message: String) {
                    AppMethodBeat.i(105575)
                    // Both callbacks post to the main thread before touching the view. They
                    // release the runner there so that a later restoreSkin() can start a new one.
                    MainThreadExecutor.post {
                        AppMethodBeat.i(104547)
                        this@VivoMechanicalKbSkinPresenter.view?.dismissLoading()
                        this@VivoMechanicalKbSkinPresenter.view?.setSkinSwitch(false)
                        this@VivoMechanicalKbSkinPresenter.restoreRunner?.release()
                        this@VivoMechanicalKbSkinPresenter.restoreRunner = null
                        AppMethodBeat.o(104547)
                    }
                    AppMethodBeat.o(105575)
                }

                override fun onSuccess() {
                    AppMethodBeat.i(105574)
                    MainThreadExecutor.post {
                        AppMethodBeat.i(59683)
                        this@VivoMechanicalKbSkinPresenter.view?.dismissLoading()
                        this@VivoMechanicalKbSkinPresenter.view?.setSkinSwitch(false)
                        // On success currentTheme is reapplied; restoreSkin() may already have
                        // replaced it with the default theme.
                        this@VivoMechanicalKbSkinPresenter.applyTheme(this@VivoMechanicalKbSkinPresenter.currentTheme, false)
                        this@VivoMechanicalKbSkinPresenter.restoreRunner?.release()
                        this@VivoMechanicalKbSkinPresenter.restoreRunner = null
                        AppMethodBeat.o(59683)
                    }
                    AppMethodBeat.o(105574)
                }
            })
        }
        AppMethodBeat.o(63790)
    }
}
