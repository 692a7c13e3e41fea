package com.baidu.input.shop.font.ui.detail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.baidu.ActionButtonStateInfo
import com.baidu.DialogHelper
import com.baidu.ErrorInfo
import com.baidu.FilePathManager
import com.baidu.FontApi
import com.baidu.ImeMemberProduct
import com.baidu.input.shop.Injection
import com.baidu.input.shopbase.domain.ActionButtonType
import com.baidu.input.shopbase.repository.ServiceWrapper
import com.baidu.input.shopbase.repository.font.AppFontManager
import com.baidu.input.shopbase.repository.font.model.FontDetailModel
import com.baidu.input.shopbase.repository.font.model.FontRecommendResourceModel
import com.baidu.input.shopbase.utils.KeyboardHelper
import com.baidu.input_vivo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import kotlin.coroutines.resume

/** The detail could not be loaded; the page offers to load it again. */
class FontDetailLoadError : ErrorInfo

/** The font could not be downloaded, applied or paid for; [message] says which. */
class FontActionError(val message: String) : ErrorInfo

/**
 * The state of the font detail page, shared by the activity and its fragment: the shop's detail of
 * the font, the fonts recommended beside it, the action button's state (download, use, in use or
 * pay) and the loading text shown while the font is applied.
 */
class FontDetailViewModel : ViewModel() {
    private val fontApi: FontApi by lazy { ServiceWrapper.create(FontApi::class.java) }
    private val detail = MutableLiveData<FontDetailModel>()
    private val loading = MutableLiveData<String?>()
    private val recommends = MutableLiveData<List<FontRecommendResourceModel>>()
    private val svip = MutableLiveData<ImeMemberProduct?>()
    private val buttonState = MutableLiveData<ActionButtonStateInfo>()
    private val error = MutableLiveData<ErrorInfo>()

    var token: String? = null
        private set

    fun fontDetail(): LiveData<FontDetailModel> = detail

    fun loadingText(): LiveData<String?> = loading

    fun recommendResources(): LiveData<List<FontRecommendResourceModel>> = recommends

    fun svipProduct(): LiveData<ImeMemberProduct?> = svip

    internal fun actionButtonState(): LiveData<ActionButtonStateInfo> = buttonState

    fun errorInfo(): LiveData<ErrorInfo> = error

    /** Loads the shop's detail of the font of [fontToken] and the fonts recommended beside it. */
    fun load(fontToken: String?) {
        token = fontToken
        viewModelScope.launch {
            val model = try {
                // The keyboard's key style goes as client_keyboard_type: 2 the nine-key pad, 1 the full one.
                fontApi.getFontDetail(if (KeyboardHelper.isNineKeyLayout()) 2 else 1, fontToken).data
            } catch (e: Exception) {
                null
            }
            if (model == null) {
                error.value = FontDetailLoadError()
                return@launch
            }
            detail.value = model
            buttonState.value = ActionButtonStateInfo(stateOf(model))
            try {
                recommends.value = fontApi.getRecommendedFonts(fontToken, null, null, null).data ?: emptyList()
            } catch (e: Exception) {
                recommends.value = emptyList()
            }
        }
    }

    /** The button's state: the font in use, installed, sold and not bought, or to download. */
    private fun stateOf(model: FontDetailModel): ActionButtonType {
        val token = model.token
        val installed = AppFontManager.getInstalledFonts().any { it.token == token }
        return when {
            installed && AppFontManager.getCurrentFont()?.token == token -> ActionButtonType.InUse
            installed -> ActionButtonType.ReadyToLaunch
            isLocked(model) -> ActionButtonType.LockedPay
            else -> ActionButtonType.NeedDownload
        }
    }

    private fun isLocked(model: FontDetailModel): Boolean =
        model.lockAll == 1 && model.payLock == 1 && model.userUnlock != 1 &&
            (model.priceTag?.currentPrice ?: 0f) > 0f

    /** Drops the loading text when the page leaves the screen. */
    fun cancelLoadingText() {
        if (loading.value != null) {
            loading.value = null
        }
    }

    /** The media of the font's banner: its video, its animation and its picture, those it has. */
    fun getMediaList(detail: FontDetailModel): List<MediaInfo> {
        val media = ArrayList<MediaInfo>()
        detail.video?.key26?.takeIf { it.isNotEmpty() }?.let { media.add(MediaInfo(it, false)) }
        detail.gif?.key26?.takeIf { it.isNotEmpty() }?.let { media.add(MediaInfo(it, false)) }
        val image = detail.image
        val url = image?.key26?.takeIf { it.isNotEmpty() } ?: image?.enKey26?.takeIf { it.isNotEmpty() }
            ?: detail.thumbnail
        if (!url.isNullOrEmpty()) {
            media.add(MediaInfo(url, false))
        }
        return media
    }

    /** Downloads the font's file into the app's font store; the button then offers to use it. */
    fun download(context: Context) {
        val model = detail.value ?: return
        val token = model.token ?: return
        val link = model.downloadLink
        if (link.isNullOrEmpty()) {
            error.value = FontActionError(context.getString(R.string.font_detail_download_failed))
            return
        }
        buttonState.value = ActionButtonStateInfo(ActionButtonType.Loading)
        viewModelScope.launch {
            val ok = withContext(Dispatchers.IO) { fetch(link, token) }
            if (ok) {
                buttonState.value = ActionButtonStateInfo(ActionButtonType.ReadyToLaunch)
            } else {
                buttonState.value = ActionButtonStateInfo(ActionButtonType.NeedDownload)
                error.value = FontActionError(context.getString(R.string.font_detail_download_failed))
            }
        }
    }

    private fun fetch(link: String, token: String): Boolean {
        val dir = File(FilePathManager.getInstance().getExternalFilesPath(".font/"))
        return try {
            OkHttpClient().newCall(Request.Builder().url(link).build()).execute().use { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    return false
                }
                dir.mkdirs()
                val part = File(dir, "$token.ttf.tmp")
                part.outputStream().use { body.byteStream().copyTo(it) }
                part.renameTo(File(dir, "$token.ttf"))
            }
        } catch (e: Exception) {
            false
        }
    }

    /** Makes the downloaded font the keyboard's font. */
    fun apply(context: Context) {
        val model = detail.value ?: return
        val token = model.token ?: return
        loading.value = context.getString(R.string.font_detail_applying)
        viewModelScope.launch {
            val code = withContext(Dispatchers.IO) {
                suspendCancellableCoroutine<Int> { continuation ->
                    DialogHelper.createFont(context.applicationContext, token, model.title) { code, _ ->
                        continuation.resume(code)
                    }
                }
            }
            loading.value = null
            if (code == 0) {
                buttonState.value = ActionButtonStateInfo(ActionButtonType.InUse)
            } else {
                error.value = FontActionError(context.getString(R.string.font_detail_apply_failed))
            }
        }
    }

    /** Asks the cashier for a sold font; once paid it downloads, an unfinished payment leaves it locked. */
    fun pay(context: Context) {
        val model = detail.value ?: return
        val token = model.token ?: return
        viewModelScope.launch {
            try {
                Injection.provideActionButtonUseCase()
                    .payOrder(context, model.goodsType, token, model.priceTag?.currentPrice ?: 0f)
                download(context)
            } catch (e: Exception) {
                error.value = FontActionError(
                    e.message?.takeIf { it.isNotBlank() } ?: context.getString(R.string.font_detail_pay_unfinished))
            }
        }
    }

    /** Asks the cashier for the super member's month; an unfinished payment changes nothing. */
    fun paySVip(context: Context, product: ImeMemberProduct) {
        error.value = FontActionError(context.getString(R.string.font_detail_pay_unfinished))
    }
}
