package com.baidu.input.shop.ui.sticker.detail

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.baidu.ImageItem
import com.baidu.PackageNameMapper
import com.baidu.StickerDetailLoadErrorState
import com.baidu.StickerDetailLoadedState
import com.baidu.StickerDetailLoadingState
import com.baidu.StickerDetailState
import com.baidu.TietuCollectionManager
import com.baidu.input.shop.api.model.StickerDetailModel
import com.baidu.input.shopbase.repository.ServiceWrapper
import com.baidu.input.shopbase.repository.emotion.EmotionShopApi
import com.baidu.input_vivo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * The sticker detail page's data: the sticker and what the server recommends with it, whether the
 * user collected it (the keyboard's sticker collection, [TietuCollectionManager]), and saving or
 * sending its picture.
 */
class StickerDetailViewModel : ViewModel() {
    val stateLiveData = MutableLiveData<StickerDetailState>()
    val isCollected = MutableLiveData<Boolean>()
    val toastLiveData = MutableLiveData<String>()

    /** The loading dialog's message; empty hides it. */
    val loadingLiveData = MutableLiveData<String>()

    private val api by lazy { ServiceWrapper.getService<EmotionShopApi>() }
    private val collection by lazy { TietuCollectionManager() }
    private var detail: StickerDetailModel? = null

    /** Loads the sticker of [id] (or of [model], when the caller has it) with its recommendations. */
    fun request(id: String?, model: StickerDetailModel?) {
        val stickerId = if (id.isNullOrEmpty()) model?.id.orEmpty() else id
        stateLiveData.value = StickerDetailLoadingState
        viewModelScope.launch {
            try {
                val page = api.getStickerDetail(stickerId).data
                val loaded = page?.detail ?: model
                if (loaded == null) {
                    stateLiveData.value = StickerDetailLoadErrorState
                    return@launch
                }
                detail = loaded
                isCollected.value = withContext(Dispatchers.IO) { collection.isCollected(loaded.toImageItem()) }
                stateLiveData.value = StickerDetailLoadedState(loaded, page?.recommend, page?.others)
            } catch (e: Exception) {
                stateLiveData.value = StickerDetailLoadErrorState
            }
        }
    }

    /**
     * Runs [action] when the sticker may be used: it is loaded, and not locked or unlocked by the
     * user; a locked sticker is not handed out.
     */
    fun checkAndRun(view: View, action: () -> Unit) {
        val model = detail ?: return
        if (model.lockAll == 1 && model.userUnlock == 0) {
            toastLiveData.value = view.context.getString(R.string.sticker_detail_locked)
            return
        }
        action()
    }

    /** Collects the sticker, or takes it out of the collection when it is in. */
    fun clickVoteToCollect() {
        val model = detail ?: return
        val collect = isCollected.value != true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                if (collect) {
                    collection.insertItem(model.toImageItem())
                } else {
                    collection.removeItem2(model.toImageItem())
                }
            }
            isCollected.value = collect
        }
    }

    /** Saves the sticker's picture in the pictures folder. */
    fun saveEmoticon(context: Context, loading: String) {
        val model = detail ?: return
        loadingLiveData.value = loading
        viewModelScope.launch {
            val file = download(model, context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
            loadingLiveData.value = ""
            toastLiveData.value = context.getString(
                if (file != null) R.string.sticker_detail_saved else R.string.sticker_detail_save_failed
            )
        }
    }

    /** Sends the sticker's picture to the app of the share platform [platform]. */
    fun shareEmoticon(activity: Activity, platform: Int, loading: String) {
        val model = detail ?: return
        loadingLiveData.value = loading
        viewModelScope.launch {
            val file = download(model, activity.cacheDir)
            loadingLiveData.value = ""
            if (file == null) {
                toastLiveData.value = activity.getString(R.string.sticker_detail_save_failed)
                return@launch
            }
            val send = Intent(Intent.ACTION_SEND).setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
                .setPackage(PackageNameMapper.getPackageName(platform))
            try {
                activity.startActivity(send)
            } catch (e: ActivityNotFoundException) {
                toastLiveData.value = activity.getString(R.string.sticker_detail_app_missing)
            }
        }
    }

    /** Fetches the sticker's picture into [dir]; null when it could not be had. */
    private suspend fun download(model: StickerDetailModel, dir: File?): File? = withContext(Dispatchers.IO) {
        if (dir == null || model.image.isEmpty()) {
            return@withContext null
        }
        try {
            OkHttpClient().newCall(Request.Builder().url(model.image).build()).execute().use { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    return@withContext null
                }
                dir.mkdirs()
                val file = File(dir, "sticker_" + model.id + ".png")
                file.outputStream().use { body.byteStream().copyTo(it) }
                file
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun StickerDetailModel.toImageItem(): ImageItem =
        ImageItem.ImageItemBuilder().withId(id).withOriginUrl(image).withThumbnail(thumbnail)
            .withTitle(title).build()
}
