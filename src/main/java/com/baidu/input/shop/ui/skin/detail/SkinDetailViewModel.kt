package com.baidu.input.shop.ui.skin.detail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.baidu.ActionButtonStateInfo
import com.baidu.FontOperationFailure
import com.baidu.FontOperationResult
import com.baidu.ModuleManager2
import com.baidu.RewardVideoAdApi
import com.baidu.SkinService
import com.baidu.input.shop.Injection
import com.baidu.input.shop.repository.skin.model.SkinDetailModel
import com.baidu.input.shop.repository.skin.model.SkinLocalInfo
import com.baidu.input.shopbase.domain.ActionButtonType
import com.baidu.input.shopbase.stats.ShopParamUnlockMethodType
import com.baidu.input.shopbase.ui.base.Error
import com.baidu.input.shopbase.ui.base.Loading
import com.baidu.input.shopbase.ui.base.State
import com.baidu.input.shopbase.ui.base.Success
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException

/**
 * The skin detail screen's state, shared by [SkinDetailActivity] and its fragments
 * ([SkinDetailFragment] for a shop skin, [SkinLocalDetailFragment] for an installed one): it loads
 * the skin (installed first, else from the shop), holds its unlock state and runs share, launch and
 * unlock requests.
 *
 * Purchases, reward-video unlocks and SVIP checks are not granted here: no payment or reward
 * service answers in this build, so a skin that is locked stays locked (unlock and pay results
 * report "not unlocked" / "not paid").
 */
class SkinDetailViewModel : ViewModel() {

    /** The lock facts that decide the reward-video dialog on leaving the screen. */
    data class LockData(
        val isLocked: Boolean,
        val isRewardVideoEnabled: Boolean,
        val isPurchased: Boolean
    )

    val stateLiveData = MutableLiveData<State>()
    val detailLiveData = MutableLiveData<SkinDetailModel>()
    val localInfoLiveData = MutableLiveData<SkinLocalInfo>()
    /** The installed skin shown by the local fragment. */
    val skinInfo: LiveData<SkinLocalInfo> get() = localInfoLiveData
    /** Whether the last purchase went through (never true without a payment service). */
    val payResultLiveData = MutableLiveData<Boolean>()
    /** Whether the last unlock went through (never true without an unlock service). */
    val unlockStateLiveData = MutableLiveData<Boolean>()
    /** Whether the user holds SVIP (false without an account service that says so). */
    val svipStateLiveData = MutableLiveData<Boolean>()
    val actionStateLiveData = MutableLiveData<ActionButtonType>()
    internal val actionButtonState = MutableLiveData<ActionButtonStateInfo>()
    /** A loading message while an operation runs, null when none runs. */
    val loadingState = MutableLiveData<String?>()
    val launchResult = MutableLiveData<FontOperationResult>()

    var token: String? = null
        private set
    var localInfo: SkinLocalInfo? = null
        private set
    private var detail: SkinDetailModel? = null
    private var fromExpiredSkin = false
    private var rewardVideoController: RewardVideoAdApi? = null
    private val viewCounts = HashMap<String, MutableStateFlow<Long>>()

    fun setFromExpiredSkin(fromExpiredSkin: Boolean) {
        this.fromExpiredSkin = fromExpiredSkin
    }

    fun setRewardVideoController(controller: RewardVideoAdApi?) {
        rewardVideoController = controller
    }

    /**
     * Loads the skin: an installed skin with this token shows the local page, otherwise the shop's
     * detail of [skinId] shows the remote page. Errors end in [Error] (the screen offers a retry).
     */
    fun loadSkin(context: Context, skinId: Int?, skinToken: String?) {
        token = skinToken
        stateLiveData.value = Loading
        viewModelScope.launch {
            try {
                val repository = Injection.provideSkinShopRepository()
                val installed = if (skinToken.isNullOrBlank()) null
                else repository.loadInstalledSkins().firstOrNull { it.token == skinToken }
                if (installed != null) {
                    localInfo = installed
                    localInfoLiveData.value = installed
                    actionButtonState.value = ActionButtonStateInfo(
                        if (installed.isApplied) ActionButtonType.InUse else ActionButtonType.ReadyToLaunch)
                    stateLiveData.value = Success(ShowFragmentType.Local)
                    return@launch
                }
                val model = repository.fetchSkinDetail(skinId, null)
                if (model == null) {
                    stateLiveData.value = Error()
                    return@launch
                }
                detail = model
                if (token.isNullOrBlank()) {
                    token = model.token
                }
                detailLiveData.value = model
                svipStateLiveData.value = model.userVip
                stateLiveData.value = Success(ShowFragmentType.Remote)
            } catch (e: Exception) {
                stateLiveData.value = Error(e)
            }
        }
    }

    /** How the loaded skin unlocks, for the display statistics. */
    suspend fun getUnlockMethod(): ShopParamUnlockMethodType {
        val model = detail ?: return if (localInfo != null) ShopParamUnlockMethodType.FREE
        else ShopParamUnlockMethodType.NO_DATA
        val lock = loadLockData()
        return when {
            !lock.isLocked -> ShopParamUnlockMethodType.FREE
            lock.isRewardVideoEnabled -> ShopParamUnlockMethodType.REWARD_VIDEO
            model.userVip -> ShopParamUnlockMethodType.VIP
            else -> ShopParamUnlockMethodType.PAY
        }
    }

    /**
     * The lock state of the skin as the shop reports it: an installed skin is unlocked; a shop
     * skin is locked unless the server says the user unlocked it.
     */
    suspend fun loadLockData(): LockData {
        if (localInfo != null) {
            return LockData(isLocked = false, isRewardVideoEnabled = false, isPurchased = false)
        }
        val model = detail ?: return LockData(isLocked = false, isRewardVideoEnabled = false, isPurchased = false)
        val locked = !model.userUnlock &&
                (model.isLockAll || model.payLock || model.shareLock || model.viewVideoLock || model.advLock)
        val rewardVideo = model.viewVideoLock || model.advLock
        return LockData(isLocked = locked, isRewardVideoEnabled = rewardVideo, isPurchased = model.userUnlock)
    }

    /** How many reward videos were watched for the skin of [token]. */
    fun getViewCount(token: String): StateFlow<Long> =
        viewCounts.getOrPut(token) { MutableStateFlow(0L) }

    /**
     * Starts the reward-video unlock. Without a reward video service nothing is shown and the
     * skin stays locked: the unlock state reports false.
     */
    fun unlockByReward(context: Context, fromBackDialog: Boolean) {
        unlockStateLiveData.value = false
    }

    /** Shares the skin to the app of [shareType]. */
    fun share(context: Context, shareType: Int, fromButton: Boolean) {
        shareTo(context, shareType, localInfo)
    }

    /** Shares [info] to the app of [shareType] through the share module. */
    fun shareTo(context: Context, shareType: Int, info: SkinLocalInfo?) {
        viewModelScope.launch {
            try {
                Injection.provideSkinShareUseCase().create(context, shareType, info)
            } catch (e: Exception) {
                loadingState.value = null
            }
        }
    }

    /** The share button of the local page: shares the installed skin to the default app (0). */
    fun shareAction(context: Context) {
        shareTo(context, 0, localInfo)
    }

    /**
     * The main button: an installed skin is applied to the keyboard (the button then shows it in
     * use; a failure reports launch failure 4); an unlocked shop skin is downloaded and installed,
     * and the screen turns to its installed page; a locked shop skin asks for its unlock, which is
     * not granted here.
     */
    fun primaryAction(context: Context) {
        val info = localInfo
        if (info != null) {
            if (info.isApplied) {
                return
            }
            ModuleManager2.get(SkinService::class.java).applySkin(info.token, info.type.toByte(),
                object : SkinService.SkinCallback<Any?> {
                    override fun onSuccess(result: Any?) {
                        info.isApplied = true
                        localInfoLiveData.postValue(info)
                        actionButtonState.postValue(ActionButtonStateInfo(ActionButtonType.InUse))
                    }

                    override fun onError(code: Byte, message: String?) {
                        launchResult.postValue(FontOperationFailure(4, message))
                    }
                })
            return
        }
        val skinToken = token
        val model = detail
        viewModelScope.launch {
            if (model == null || skinToken.isNullOrBlank() || loadLockData().isLocked) {
                payResultLiveData.value = false
                return@launch
            }
            actionButtonState.value = ActionButtonStateInfo(ActionButtonType.Loading)
            try {
                // The skin's file is fetched from its download link, then the skin service moves
                // it into the skins and installs it under its token and server file type.
                val repository = Injection.provideSkinShopRepository()
                val file = File(context.cacheDir, "$skinToken.download")
                if (!repository.downloadFile(model.downloadLink, file)) {
                    throw IOException("download of $skinToken failed")
                }
                val installed = repository.installSkin(file.path, skinToken, model.skinFileType?.toIntOrNull() ?: 1)
                localInfo = installed
                localInfoLiveData.value = installed
                actionButtonState.value = ActionButtonStateInfo(
                    if (installed.isApplied) ActionButtonType.InUse else ActionButtonType.ReadyToLaunch)
                stateLiveData.value = Success(ShowFragmentType.Local)
            } catch (e: Exception) {
                actionButtonState.value = ActionButtonStateInfo(ActionButtonType.NeedDownload)
                launchResult.value = FontOperationFailure(4, e.message, e)
            }
        }
    }

    /** The text of the main button for [type], or null for the button's own. */
    fun getButtonText(type: ActionButtonType): String? = null

    /** The second line of the main button for [type], or null. */
    fun getButtonExtra(type: ActionButtonType): String? = null

    /** Drops the screen's state when the activity goes. */
    fun clear() {
        rewardVideoController = null
        viewCounts.clear()
    }
}
