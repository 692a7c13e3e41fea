/*
 * Connects the skin shop screens to two back ends. The first is `api`, whose suspend calls return
 * a wrapper whose `data` is passed back as is. The second is the callback-based SkinApi, whose
 * calls become suspend functions by handing a continuation to one of the nested callback classes.
 * On success those callbacks resume with the result, or with SkinLocalInfo wrappers for installed
 * skins; on error they resume with a SkinException carrying the byte code and message. Downloads
 * run on the IO dispatcher and stream the response body into a file, reporting to an optional
 * DownloadListener.
 */
package com.baidu.input.shop.repository.skin

import android.graphics.Bitmap
import android.util.Base64
import android.util.Log
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.cocomodule.skin.InstalledSkinInfo
import com.baidu.input.cocomodule.skin.diy.SkinDiyConfigResultInfo
import com.baidu.input.shop.Injection
import com.baidu.input.shop.repository.skin.model.BodyRecognizeModel
import com.baidu.input.shop.repository.skin.model.FFmpegModel
import com.baidu.input.shop.repository.skin.model.ImageFilterModel
import com.baidu.input.shop.repository.skin.model.ImageSearchResultItemModel
import com.baidu.input.shop.repository.skin.model.ImageSearchSuggestItemModel
import com.baidu.input.shop.repository.skin.model.SkinCategoryDetailTabModel
import com.baidu.input.shop.repository.skin.model.SkinCategoryDetailTabSkinsModel
import com.baidu.input.shop.repository.skin.model.SkinCategoryModel
import com.baidu.input.shop.repository.skin.model.SkinDetailModel
import com.baidu.input.shop.repository.skin.model.SkinLocalInfo
import com.baidu.input.shop.repository.skin.model.SkinRankTabModel
import com.baidu.input.shop.repository.skin.model.SkinRankTabSkinsModel
import com.baidu.input.shopbase.dynamic.base.resource.parser.SkinDetailResourceModel
import com.baidu.DownloadListener
import com.baidu.SkinApi
import com.baidu.CustomizerManager
import com.baidu.SkinShopApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.Continuation
import okhttp3.ResponseBody

class SkinShopRepository(private val api: SkinShopApi) {
    /**
     * Resolved from Injection on first access, so building the repository does not touch SkinApi;
     * later calls reuse the same instance.
     */
    private val skinApi: SkinApi by lazy {
        Injection.provideSkinApi()
    }

    suspend fun loadInstalledSkins(): List<SkinLocalInfo> {
        AppMethodBeat.i(24735)
        // suspendCoroutine is not cancellable: the caller stays suspended until
        // InstalledSkinsCallback resumes it, and an onError reaches the caller as a thrown
        // SkinException.
        return suspendCoroutine { cont ->
            skinApi.getInstalledSkinList(InstalledSkinsCallback(cont))
        }.also {
            AppMethodBeat.o(24735)
        }
    }

    suspend fun loadCachedInstalledSkins(): List<SkinLocalInfo> {
        AppMethodBeat.i(24726)
        // Same bridging as loadInstalledSkins, but asks SkinApi for its cached list through a
        // separate callback class.
        return suspendCoroutine { cont ->
            skinApi.getInstalledSkinsCacheToken(CachedInstalledSkinsCallback(cont))
        }.also {
            AppMethodBeat.o(24726)
        }
    }

    suspend fun fetchSkinCategory(): SkinCategoryModel? {
        AppMethodBeat.i(24807)
        // Returns the response's data unchanged; null data reaches the caller as null, and
        // exceptions from api propagate. The other plain fetch methods below follow the same
        // pattern.
        val res = api.fetchSkinCategory().data
        AppMethodBeat.o(24807)
        return res
    }

    suspend fun fetchSkinRankTabs(): List<SkinRankTabModel>? {
        AppMethodBeat.i(24908)
        val res = api.fetchSkinRankTabs().data
        AppMethodBeat.o(24908)
        return res
    }

    suspend fun getFfmpegInfo(): FFmpegModel? {
        AppMethodBeat.i(25080)
        val res = api.getFfmpegInfo().data
        AppMethodBeat.o(25080)
        return res
    }

    suspend fun fetchSkinCategoryTabSkins(id: Int): SkinCategoryDetailTabSkinsModel? {
        AppMethodBeat.i(24885)
        // The customizer's fail-tips setting is sent as 1 when true and 0 when false.
        val showFailTips = CustomizerManager.getInstance().customizer.isShowFailTips()
        val res = api.fetchSkinCategoryTabSkins(id, if (showFailTips) 1 else 0).data
        AppMethodBeat.o(24885)
        return res
    }

    suspend fun fetchSkinDetail(id: Int?, debugJson: String?): SkinDetailModel? {
        AppMethodBeat.i(24759)
        return try {
            // Any exception from the request is printed and turned into null, so callers cannot
            // tell a failure from an empty response.
            api.fetchSkinDetail(id, debugJson).data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }.also {
            AppMethodBeat.o(24759)
        }
    }

    suspend fun uploadSkin(
        skinToken: String,
        skinName: String,
        contribute: Int
    ): SkinDiyConfigResultInfo {
        AppMethodBeat.i(25033)
        // getQidConfig is started from an IO thread; its result, or the SkinException from
        // onError, comes back to the caller's context once withContext ends.
        return withContext(Dispatchers.IO) {
            suspendCoroutine<SkinDiyConfigResultInfo> { cont ->
                skinApi.getQidConfig(skinToken, skinName, contribute, UploadSkinCallback(cont))
            }
        }.also {
            AppMethodBeat.o(25033)
        }
    }

    suspend fun fetchImageSearchSuggestion(): List<ImageSearchSuggestItemModel>? {
        AppMethodBeat.i(25048)
        val res = api.fetchImageSearchSuggestion().data
        AppMethodBeat.o(25048)
        return res
    }

    suspend fun skinLike(isUNLike: Boolean, token: String) {
        AppMethodBeat.i(24789)
        // true sends "1" and false sends "0"; the response data is read and dropped, so a failure
        // shows only in the log.
        val type = if (isUNLike) "1" else "0"
        try {
            api.skinLike(type, token).data
        } catch (e: Exception) {
            Log.e("SkinShopRepository", "skinLike Exception: $e")
            e.printStackTrace()
        }
        AppMethodBeat.o(24789)
    }

    suspend fun fetchSkinDetailRecommend(
        id: Int?, debugSkinToken: String?, page: Int?
    ): List<SkinDetailResourceModel> {
        AppMethodBeat.i(24831)
        val res = try {
            api.fetchSkinDetailRecommend(id, debugSkinToken, page).data
        } catch (e: Exception) {
            // Any failure yields an empty list rather than null or an exception.
            emptyList()
        }
        AppMethodBeat.o(24831)
        return res
    }

    suspend fun fetchSkinCategoryDetailTabs(id: Int): SkinCategoryDetailTabModel? {
        AppMethodBeat.i(24864)
        val res = api.fetchSkinCategoryDetailTabs(id).data
        AppMethodBeat.o(24864)
        return res
    }

    suspend fun fetchSkinRankTabSkins(id: Int, page: Int): SkinRankTabSkinsModel? {
        AppMethodBeat.i(24926)
        val showFailTips = CustomizerManager.getInstance().customizer.isShowFailTips()
        val res = api.fetchSkinRankTabSkins(id, page, if (showFailTips) 1 else 0).data
        AppMethodBeat.o(24926)
        return res
    }

    suspend fun fetchImageFilters(): List<ImageFilterModel>? {
        AppMethodBeat.i(24938)
        val res = api.fetchImageFilters().data
        AppMethodBeat.o(24938)
        return res
    }

    suspend fun fetchBodyRecognition(bitmap: Bitmap): BodyRecognizeModel? {
        AppMethodBeat.i(24962)
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument 100 does not change the output; the whole image
        // is held in memory, first as bytes and then as Base64 text, on the caller's dispatcher.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val bytes = baos.toByteArray()
        // NO_WRAP keeps the Base64 text on one line; it is sent as the single "image" entry of the
        // request map.
        val imageString = Base64.encodeToString(bytes, Base64.NO_WRAP)
        val request: Map<String, String> = mapOf("image" to imageString)
        val res = api.fetchBodyRecognition(request).data
        AppMethodBeat.o(24962)
        return res
    }

    suspend fun installSkin(token: String, tag: String, contribute: Int): SkinLocalInfo {
        AppMethodBeat.i(24967)
        // contribute is narrowed to a Byte that keeps only its low 8 bits: 1 stays 1, while 300
        // becomes 44.
        return suspendCoroutine<SkinLocalInfo> { cont ->
            skinApi.updateSkinInfoNew(token, tag, contribute.toByte(), SkinInstallCallback(cont))
        }.also {
            AppMethodBeat.o(24967)
        }
    }

    /**
     * 根据token和状态改变皮肤
     */
    fun updateSkinStatus(token: String, status: Int): Boolean {
        AppMethodBeat.i(24973)
        // Runs synchronously on the caller's thread; status is narrowed to a Byte in the same way,
        // and SkinApi's Boolean is returned unchanged.
        return skinApi.changeStateByOriginalToken(token, status.toByte()).also {
            AppMethodBeat.o(24973)
        }
    }

    suspend fun updateSkinStatusAsync(token: String, status: Int) {
        AppMethodBeat.i(25022)
        // Suspending form of updateSkinStatus: returns once SkinStatusCallback resumes, or throws
        // the SkinException from onError.
        return suspendCoroutine<Unit> { cont ->
            skinApi.changeStateByOriginalTokenAsync(
                token,
                status.toByte(),
                SkinStatusCallback(cont)
            )
        }.also {
            AppMethodBeat.o(25022)
        }
    }

    suspend fun fetchImageSearchResult(
        style: String?,
        cateType: Int,
        page: Int,
        forceSuggestWord: Boolean
    ): List<ImageSearchResultItemModel>? {
        AppMethodBeat.i(25063)
        // forceSuggestWord is sent as 1 or 0; a null style is passed to api as is.
        val res = api.fetchImageSearchResult(
            style,
            cateType,
            page,
            if (forceSuggestWord) 1 else 0
        ).data
        AppMethodBeat.o(25063)
        return res
    }

    suspend fun downloadFile(url: String, destFile: File, listener: DownloadListener? = null): Boolean {
        AppMethodBeat.i(25090)
        // Both the request and the file copy run on the IO dispatcher. An exception from
        // api.downloadFile propagates, while IO failures during the copy come back as false.
        val res = withContext(Dispatchers.IO) {
            val body = api.downloadFile(url)
            writeResponseBody(body, destFile, listener)
        }
        AppMethodBeat.o(25090)
        return res
    }

    private fun writeResponseBody(body: ResponseBody, targetFile: File, listener: DownloadListener?): Boolean {
        AppMethodBeat.i(25122)
        val inputStream = body.byteStream()
        // If the target file cannot be opened, the body's input stream is closed before the
        // IOException is rethrown, and no listener method is called.
        val outputStream = try {
            FileOutputStream(targetFile)
        } catch (e: IOException) {
            inputStream.close()
            throw e
        }
        try {
            try {
                listener?.onStart()
                // contentLength is -1 when the size is unknown; in that case no progress is
                // reported, only onStart and onFinish.
                val fileSize = body.contentLength()
                val fileReader = ByteArray(4096)
                var fileSizeDownloaded = 0
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                while (true) {
                    val read = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                    fileSizeDownloaded += read
                    if (fileSize > 0) {
                        // Progress is a percentage from 0 to 100: 1024 of 4096 bytes gives 25.0.
                        listener?.onProgress(fileSizeDownloaded * 100.0f / fileSize)
                    }
                }
                outputStream.flush()
                listener?.onFinish()
                return true
            } catch (e: IOException) {
                e.printStackTrace()
                listener?.onFail(e.toString())
            }
        } finally {
            // Runs on every exit, including the return true above, so both streams are closed
            // whether the copy ends or fails.
            inputStream.close()
            outputStream.close()
            AppMethodBeat.o(25122)
        }
        return false
    }

    /**
     * Whether the skin with this token may not be shared from its detail page: a skin without a
     * token has nothing to share. (The code gives no other rule.)
     */
    fun isShareDisabled(token: String?): Boolean {
        // null, "" and "   " all count as blank and give true.
        return token.isNullOrBlank()
    }

    fun currentSkin(): SkinLocalInfo? {
        AppMethodBeat.i(24661)
        // A null current skin gives null; otherwise it is wrapped in a new SkinLocalInfo.
        return (if (skinApi.currentSkin != null) SkinLocalInfo(skinApi.currentSkin) else null).also {
            AppMethodBeat.o(24661)
        }
    }

    /**
     * Passed to getInstalledSkinList; resumes the continuation of loadInstalledSkins exactly once
     * per callback invocation.
     */
    class InstalledSkinsCallback(private val cont: Continuation<List<SkinLocalInfo>>) :
        SkinApi.SkinCallback<List<InstalledSkinInfo>> {
        override fun onSuccess(installedSkinInfos: List<InstalledSkinInfo>?) {
            AppMethodBeat.i(57155)
            // A null list from SkinApi becomes an empty list, so the suspend call never returns
            // null.
            val res = installedSkinInfos?.map {
                SkinLocalInfo(it)
            }?.toList() ?: listOf()
            cont.resume(res)
            AppMethodBeat.o(57155)
        }

        override fun onError(code: Byte, message: String?) {
            AppMethodBeat.i(57164)
            Log.e("SkinShopRepository", "getInstalledSkinList onError: ${message ?: ""}")
            // The byte code widens to Int with its sign kept, so -1 stays -1; a null message
            // becomes an empty string.
            cont.resumeWithException(SkinException(code.toInt(), message ?: ""))
            AppMethodBeat.o(57164)
        }
    }

    /**
     * Same mapping as InstalledSkinsCallback but used for the cached list; its error log uses the
     * same getInstalledSkinList text.
     */
    class CachedInstalledSkinsCallback(private val cont: Continuation<List<SkinLocalInfo>>) :
        SkinApi.SkinCallback<List<InstalledSkinInfo>> {
        override fun onSuccess(installedSkinInfos: List<InstalledSkinInfo>?) {
            AppMethodBeat.i(86205)
            val res = installedSkinInfos?.map {
                SkinLocalInfo(it)
            }?.toList() ?: listOf()
            cont.resume(res)
            AppMethodBeat.o(86205)
        }

        override fun onError(code: Byte, message: String?) {
            AppMethodBeat.i(86224)
            Log.e("SkinShopRepository", "getInstalledSkinList onError: ${message ?: ""}")
            cont.resumeWithException(SkinException(code.toInt(), message ?: ""))
            AppMethodBeat.o(86224)
        }
    }

    class SkinInstallCallback(private val cont: Continuation<SkinLocalInfo>) :
        SkinApi.SkinCallback<InstalledSkinInfo> {
        override fun onSuccess(skinInfo: InstalledSkinInfo?) {
            AppMethodBeat.i(65603)
            // skinInfo must be non-null: `!!` throws NullPointerException inside the callback
            // instead of resuming the continuation.
            val res = SkinLocalInfo(skinInfo!!)
            cont.resume(res)
            AppMethodBeat.o(65603)
        }

        override fun onError(code: Byte, message: String?) {
            AppMethodBeat.i(65617)
            // Unlike the two list callbacks, this one does not log errors.
            cont.resumeWithException(SkinException(code.toInt(), message ?: ""))
            AppMethodBeat.o(65617)
        }
    }

    class SkinStatusCallback(private val cont: Continuation<Unit>) :
        SkinApi.SkinCallback<Any> {
        /**
         * The payload is ignored; updateSkinStatusAsync only waits for completion.
         */
        override fun onSuccess(data: Any?) {
            AppMethodBeat.i(90874)
            cont.resume(Unit)
            AppMethodBeat.o(90874)
        }

        override fun onError(code: Byte, message: String?) {
            AppMethodBeat.i(90881)
            cont.resumeWithException(SkinException(code.toInt(), message ?: ""))
            AppMethodBeat.o(90881)
        }
    }

    class UploadSkinCallback(private val cont: Continuation<SkinDiyConfigResultInfo>) :
        SkinApi.SkinCallback<SkinDiyConfigResultInfo> {
        /**
         * The result is passed through without mapping; the non-null parameter type makes a null
         * from SkinApi fail Kotlin's parameter null check.
         */
        override fun onSuccess(result: SkinDiyConfigResultInfo) {
            AppMethodBeat.i(62394)
            cont.resume(result)
            AppMethodBeat.o(62394)
        }

        override fun onError(code: Byte, message: String?) {
            AppMethodBeat.i(62403)
            cont.resumeWithException(SkinException(code.toInt(), message ?: ""))
            AppMethodBeat.o(62403)
        }
    }
}
