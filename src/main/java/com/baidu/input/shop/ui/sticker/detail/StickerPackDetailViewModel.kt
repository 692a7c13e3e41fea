/*
 * Drives a sticker pack detail screen: it loads the pack from the shop repository, combines it
 * with any locally stored copy, and publishes load state, action-button type, toasts, messages and
 * a member product through LiveData. loadData fills the shared fields pack and packItem, and every
 * other action reads them, so loadData must have produced a pack before share, video, pay or add
 * can do real work. Unlock actions (share, rewarded video, payment) record the unlock, then call
 * addPack to store the pack locally. Each change ends with updateActionButton, which rebuilds
 * LockData from the current fields and asks the resolver for the button type.
 */
package com.baidu.input.shop.ui.sticker.detail

import android.content.Context
import androidx.lifecycle.LiveData
import com.baidu.ActionButtonResolver
import android.util.Log
import com.baidu.AppConfig3
import com.baidu.BaseViewModel
import com.baidu.EmoticonPack
import com.baidu.FontOperationFailure
import com.baidu.FontOperationResult
import com.baidu.ImageItem
import com.baidu.FeedbackVipChecker
import com.baidu.ImeMemberProduct
import com.baidu.LockData
import com.baidu.MutableLiveValue
import com.baidu.NetworkUtil
import com.baidu.PackDetailError
import com.baidu.PackDetailLoading
import com.baidu.PackDetailState
import com.baidu.RewardVideoAdApi
import com.baidu.playRewardVideo
import com.baidu.ShopStats
import com.baidu.input_vivo.R
import com.baidu.StickerPackDetailWrapper
import com.baidu.TypedResult
import com.baidu.ServiceLocator2
import com.baidu.UnitValue
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.imemember.api.enums.ProductSourceEnum
import com.baidu.input.shop.Injection
import com.baidu.input.shop.api.ResourceType
import com.baidu.input.shop.api.UnlockMode
import com.baidu.input.shop.domain.SkinShareUseCase
import com.baidu.input.shopbase.domain.ActionButtonType
import com.baidu.input.shopbase.dynamic.base.resource.parser.StickerDetailResourceModel
import com.baidu.input.shopbase.repository.emotion.EmotionShopRepository
import com.baidu.input.shopbase.repository.emotion.model.StickerPackDetailModel
import com.baidu.input.shopbase.unlock.UnlockRecordRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class StickerPackDetailViewModel : BaseViewModel() {

    /**
     * Lazily provided so the repository is fetched only on first use.
     */
    private val repo: EmotionShopRepository by lazy {
        Injection.provideEmotionShopRepository()
    }

    private val unlock: UnlockRecordRepository by lazy {
        Injection.provideUnlockRecordRepository()
    }

    private val actionButtonUseCase: ActionButtonResolver by lazy {
        Injection.provideActionButtonUseCase()
    }

    private val shareUseCase: SkinShareUseCase by lazy {
        Injection.provideSkinShareUseCase()
    }

    /**
     * Carries plain text for share outcomes, while toastLiveData carries typed success or failure
     * results.
     */
    private var messageLiveData = MutableLiveValue<String>()

    private val loadStateLiveData = MutableLiveValue<PackDetailState>()

    private val toastLiveData = MutableLiveValue<FontOperationResult>()

    private val actionButtonLiveData = MutableLiveValue<ActionButtonType>()

    /**
     * Holds the selected member product while the pack is paid, locked and the user is not VIP; it
     * is set to null otherwise.
     */
    private val packDataLiveData = MutableLiveValue<ImeMemberProduct?>()

    val message: LiveData<String>
        get() = messageLiveData

    val loadState: LiveData<PackDetailState>
        get() = loadStateLiveData

    val toast: LiveData<FontOperationResult>
        get() = toastLiveData

    val actionButton: LiveData<ActionButtonType>
        get() = actionButtonLiveData

    val packData: LiveData<ImeMemberProduct?>
        get() = packDataLiveData

    /**
     * Passed to queryEmoticonPack on the next loadData, so setReady must run before loadData to
     * affect that query.
     */
    private var isReady = false

    /**
     * Server-side detail of the pack; null until loadData fetches it successfully.
     */
    private var pack: StickerPackDetailModel? = null

    /**
     * Locally stored copy of the pack; it stays null when the pack has not been added, and addPack
     * replaces it with the converted pack.
     */
    private var packItem: EmoticonPack? = null

    /**
     * Emits loading at once, then queries the local pack and the remote detail in one coroutine.
     * The two lookups fail independently: the screen shows an error only when both are null. If
     * only the local query throws, the wrapper still holds the remote pack with a null packItem.
     */
    fun loadData(packId: String?) {
        AppMethodBeat.i(64846)
        loadStateLiveData.update(PackDetailLoading)
        viewModelScope.launch {
            AppMethodBeat.i(44280)
            // Both null and empty ids end the load with an error state before any repository call.
            if (packId.isNullOrEmpty()) {
                loadStateLiveData.update(PackDetailError("packId is null"))
                AppMethodBeat.o(44280)
                return@launch
            }
            // Each failure is kept separately so that a later success in the other lookup does not
            // hide it.
            var packItemError: Exception? = null
            var packError: Exception? = null
            try {
                packItem = repo.queryEmoticonPack(packId, isReady)
            } catch (e: Exception) {
                e.printStackTrace()
                packItemError = e
            }
            try {
                pack = repo.fetchStickerPackDetail(packId)
                // getLockData reads the pack just assigned above, so this call has to follow the
                // fetch.
                val lockData = getLockData()
                // userVip must be exactly false; a null value takes the else branch and clears the
                // product.
                if (pack?.userVip == false && !lockData.isUnlocked && lockData.needPay) {
                    // Both callbacks publish the selected product, so a cached product can show
                    // first and a remote one can replace it later; a callback without a selection
                    // leaves the current value.
                    ServiceLocator2.get(FeedbackVipChecker::class.java).loadProducts(
                        ProductSourceEnum.SKIN,
                        { cacheData ->
                            cacheData.selectedProduct?.let {
                                packDataLiveData.update(it)
                            }
                            UnitValue.INSTANCE
                        },
                        { remoteData ->
                            remoteData.selectedProduct?.let {
                                packDataLiveData.update(it)
                            }
                            UnitValue.INSTANCE
                        }, 0, 0)
                } else {
                    packDataLiveData.update(null)
                }
            } catch (e: Exception) {
                packError = e
                e.printStackTrace()
            }
            if (packItem == null && pack == null) {
                // The local-query error is preferred; with no exception at all the message is an
                // empty string.
                val error = packItemError ?: packError
                loadStateLiveData.update(PackDetailError(error?.message ?: ""))
            } else {
                loadStateLiveData.update(StickerPackDetailWrapper(pack, packItem))
                // The button is worked out only after the wrapper is published, and only when at
                // least one lookup succeeded.
                updateActionButton()
            }
            AppMethodBeat.o(44280)
        }
        AppMethodBeat.o(64846)
    }

    /**
     * Builds the lock description from pack when it is present, otherwise from defaults. The
     * unlock record is looked up by the pack id, taken from the remote detail first and then from
     * the local copy.
     */
    private suspend fun getLockData(): LockData {
        AppMethodBeat.i(64929)
        val packId = pack?.id ?: packItem?.id ?: ""
        val isUnlocked = unlock.isUnlocked(null, ResourceType.STICKER_PACK, packId)
        // Collecting and sharing are offered only once a local copy exists.
        val supportCollect = packItem != null
        val supportShare = packItem != null
        val lockData = pack?.let {
            LockData(
                isLockAll = it.lockAll,
                isShareLock = it.shareLock,
                isViewVideoLock = it.viewVideoLock,
                isPayLock = it.payLock,
                isUserUnlock = it.userUnlock,
                isUnlock = isUnlocked,
                supportCollect = supportCollect,
                supportShare = supportShare,
                buttonBgColor = it.buttonColor,
                userVip = it.userVip
            )
        } ?: LockData(supportCollect = supportCollect, supportShare = supportShare, isUnlock = isUnlocked)
        AppMethodBeat.o(64929)
        return lockData
    }

    /**
     * Recomputes the button from the current fields, so it has to run again whenever pack,
     * packItem or the unlock record changes.
     */
    private suspend fun updateActionButton() {
        AppMethodBeat.i(64864)
        val lockData = getLockData()
        actionButtonLiveData.update(actionButtonUseCase.getButtonType(lockData))
        AppMethodBeat.o(64864)
    }

    /**
     * Share used as an unlock. Only a result of 0 records a SHARE unlock and adds the pack; the
     * other results show a message and refresh the button.
     */
    fun shareUnlock(context: Context, shareType: Int) {
        AppMethodBeat.i(64957)
        viewModelScope.launch {
            AppMethodBeat.i(35949)
            try {
                // Without a network the coroutine ends early, so the i call is closed with a
                // matching o before returning.
                if (!NetworkUtil.isNetworkConnected(AppConfig3.getApplication())) {
                    toastLiveData.update(FontOperationFailure(2, AppConfig3.getApplication().getString(R.string.network_not_available), null))
                    AppMethodBeat.o(35949)
                    return@launch
                }
                when (innerShare(context, shareType)) {
                    0 -> {
                        toastLiveData.update(TypedResult(2))
                        // pack!! throws when no detail was loaded; the catch below turns that into
                        // a share failure toast.
                        unlock.unlock(
                            type = ResourceType.STICKER_PACK,
                            token = pack!!.id,
                            mode = UnlockMode.SHARE
                        )
                        // addPack launches its own coroutine and returns at once, so the next
                        // updateActionButton runs before the pack is stored. addPack refreshes the
                        // button again after it stores the pack.
                        addPack() // 分享成功，自动下载
                        updateActionButton()
                    }
                    2 -> {
                        messageLiveData.update(context.getString(R.string.share_failed_app_not_installed))
                        updateActionButton()
                    }
                    else -> {
                        messageLiveData.update(context.getString(R.string.share_failed))
                        updateActionButton()
                    }
                }
            } catch (e: Exception) {
                toastLiveData.update(FontOperationFailure(2, context.getString(R.string.share_failed), e))
            }
            AppMethodBeat.o(35949)
        }
        AppMethodBeat.o(64957)
    }

    /**
     * playRewardVideo suspends until the video finishes; if it throws, no unlock is recorded and
     * the video failure toast is shown.
     */
    fun watchVideo(controller: RewardVideoAdApi) {
        AppMethodBeat.i(64942)
        viewModelScope.launch {
            AppMethodBeat.i(40550)
            try {
                if (!NetworkUtil.isNetworkConnected(AppConfig3.getApplication())) {
                    toastLiveData.update(FontOperationFailure(3, AppConfig3.getApplication().getString(R.string.network_not_available), null))
                    AppMethodBeat.o(40550)
                    return@launch
                }
                actionButtonUseCase.playRewardVideo(controller, "sticker#${pack!!.id}")
                unlock.unlock(
                    type = ResourceType.STICKER_PACK,
                    token = pack!!.id,
                    mode = UnlockMode.VIDEO
                )
                // Here the button is refreshed before addPack is launched, the reverse of
                // shareUnlock; addPack refreshes it again after storing.
                updateActionButton()
                addPack()
            } catch (e: Exception) {
                toastLiveData.update(FontOperationFailure(3, AppConfig3.getApplication().getString(R.string.sticker_pack_watch_video_failed), e))
            }
            AppMethodBeat.o(40550)
        }
        AppMethodBeat.o(64942)
    }

    /**
     * The price is read through two non-null assertions, so a missing detail or price tag goes to
     * the catch as a payment failure, with the exception message as text.
     */
    fun pay(context: Context) {
        AppMethodBeat.i(64947)
        viewModelScope.launch {
            AppMethodBeat.i(29971)
            try {
                actionButtonUseCase.payOrder(context, pack!!.goodsType, pack!!.id, pack!!.priceTag!!.currentPrice)
                // The integer in each success result matches the one in the same operation's
                // failure result: 0 adding, 1 paying, 2 sharing, 3 video.
                toastLiveData.update(TypedResult(1))
                updateActionButton()
                addPack()
            } catch (e: Exception) {
                toastLiveData.update(
                        FontOperationFailure(1, e.message, e)
                )
            }
            AppMethodBeat.o(29971)
        }
        AppMethodBeat.o(64947)
    }

    /**
     * Converts the remote detail, stores it through the repository and makes it the local copy,
     * then republishes the wrapper and the button. With no pack loaded, nothing is stored and no
     * toast is sent.
     */
    fun addPack() {
        AppMethodBeat.i(64935)
        viewModelScope.launch {
            AppMethodBeat.i(76431)
            try {
                pack?.let {
                    val emoticonPack = convertPack(it)
                    repo.addEmoticonPack(emoticonPack)
                    packItem = emoticonPack
                    updateActionButton()
                    loadStateLiveData.update(StickerPackDetailWrapper(it, packItem))
                    toastLiveData.update(TypedResult(0))
                }
            } catch (e: Exception) {
                toastLiveData.update(FontOperationFailure(0, e.message, e))
            }
            // Recorded after the try block, so the event is sent even when pack is null or the add
            // failed.
            ShopStats.applyStatistics("BICPageShopEmotionPackageDetailOEM",
                    "BISEventDownload",
                    "BICElementShopEmotionPackageDetailDownloadBtnOEM")
            AppMethodBeat.o(76431)
        }
        AppMethodBeat.o(64935)
    }

    /**
     * Plain share without unlocking: same outcome codes as shareUnlock, but nothing is recorded or
     * refreshed.
     */
    fun share(context: Context, shareType: Int) {
        AppMethodBeat.i(64954)
        viewModelScope.launch {
            AppMethodBeat.i(22226)
            try {
                if (!NetworkUtil.isNetworkConnected(AppConfig3.getApplication())) {
                    toastLiveData.update(FontOperationFailure(2, AppConfig3.getApplication().getString(R.string.network_not_available), null))
                    AppMethodBeat.o(22226)
                    return@launch
                }
                when (innerShare(context, shareType)) {
                    0 -> {
                        toastLiveData.update(TypedResult(2))
                    }
                    2 -> {
                        messageLiveData.update(context.getString(R.string.share_failed_app_not_installed))
                    }
                    else -> {
                        messageLiveData.update(context.getString(R.string.share_failed))
                    }
                }
            } catch (e: Exception) {
                Log.e("StickerPackDetailViewModel", "share", e)
                toastLiveData.update(FontOperationFailure(2, context.getString(R.string.share_failed), e))
            }
            AppMethodBeat.o(22226)
        }
        AppMethodBeat.o(64954)
    }

    /**
     * Returns the share use case's result: the callers treat 0 as success, 2 as app not installed,
     * and anything else as failure. A missing pack or missing share info gives null, which is
     * turned into an exception so the callers show their failure toast.
     */
    private suspend fun innerShare(context: Context, shareType: Int): Int {
        AppMethodBeat.i(64976)
        val result = pack?.shareInfos?.let {
            shareUseCase.share(context, shareType, it)
        }
        if (result == null) {
            val e = Exception("无分享信息")
            AppMethodBeat.o(64976)
            throw e
        }
        AppMethodBeat.o(64976)
        return result
    }

    /**
     * Maps every sticker entry to an ImageItem. A null sticker list gives null items, and an entry
     * that fails to parse throws from the !!, so the whole conversion fails and addPack shows its
     * failure toast.
     */
    private fun convertPack(detailModel: StickerPackDetailModel): EmoticonPack {
        AppMethodBeat.i(64998)
        // The numeric version is widened to Long for the EmoticonPack constructor.
        val emoticonPack = EmoticonPack(detailModel.id, detailModel.title, detailModel.icon, detailModel.version.toLong())
        val imageItems = detailModel.stickerInfos?.map {
            it.parseResource().parseData(StickerDetailResourceModel::class.java)!!.let { resource ->
                ImageItem().also { item ->
                    item.id = resource.id
                    item.title = resource.title
                    item.sourceType = resource.sourceType
                    item.originWidth = resource.oWidth
                    item.originHeight = resource.oHeight
                    item.width = resource.width
                    item.height = resource.height
                    item.thumbnail = resource.thumbnail
                    item.keyword = resource.keyword
                    item.eventId = resource.eventId
                    item.query = resource.query
                    item.originUrl = resource.img
                }
            }
        }
        emoticonPack.setItems(imageItems)
        AppMethodBeat.o(64998)
        return emoticonPack
    }

    /**
     * Changes only the flag for the next loadData; a load already running has read its own value.
     */
    fun setReady(ready: Boolean) {
        isReady = ready
    }

    companion object {
        /**
         * Only an i and o pair runs here, so the companion holds no state.
         */
        init {
            AppMethodBeat.i(65076)

            AppMethodBeat.o(65076)
        }
    }

}
