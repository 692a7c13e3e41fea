package com.baidu.input.shopbase.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import com.baidu.DownloadCallback
import com.baidu.FilePathManager
import com.baidu.FileUtils8
import com.baidu.HashUtil
import com.baidu.ShareCallback2
import com.baidu.ShareManager
import com.baidu.input.common.share.ShareParam
import com.baidu.input.shopbase.repository.model.ShareImagePositionInfo
import com.baidu.input.shopbase.utils.ImageHelper
import com.baidu.input.shopbase.utils.ShareImageAssembler
import com.baidu.input.spdownload.store.DownloadInfo
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ShareOptionUtil is a utility object for handling sharing operations.
 * It shares images, links and text, downloads share images into a local cache,
 * cleans that cache and composes combined share images.
 *
 * @see ShareImageAssembler for composite image generation
 * @see FilePathManager for storage path management
 */
object ShareOptionUtil {

    // Lazy initialization of image assembler for composite image creation
    private val imageAssembler by lazy { ShareImageAssembler() }

    /**
     * Shares with share type 1. Shares a link when title, description, url or video url is set,
     * otherwise shares an image, thumb before image.
     *
     * @param context Android context for resource access
     * @param shareParam ShareParam containing content to share
     * @param callback ShareCallback for communicating results
     */
    fun shareGeneric(
        context: Context,
        shareParam: ShareParam,
        callback: ShareCallback2?
    ) {
        // A link share happens whenever any of title, description, url or videoUrl is non-blank.
        // Only when all four are blank is the content treated as a plain image.
        if (
            shareParam.title.isBlank() &&
            shareParam.description.isBlank() &&
            shareParam.url.isBlank() &&
            shareParam.videoUrl.isBlank()
        ) {
            // With neither thumb nor image there is nothing to share, so the method returns
            // without calling the callback.
            if (shareParam.thumb.isBlank() && shareParam.image.isBlank()) {
                return
            }
            // 判断是图片类型的分享
            val shareImagePath = if (shareParam.thumb.isBlank().not()) {
                shareParam.thumb
            } else {
                shareParam.image
            }
            ShareManager.createSession(context)
                .shareImage(1, shareImagePath, callback)
            return
        }
        // 判断是链接类型的分享
        val shareImagePath = if (shareParam.thumb.isBlank().not()) {
            shareParam.thumb
        } else {
            shareParam.image
        }
        // 开发者，优先分享视频链接，如果没有视频链接，分享网页链接
        val shareLink = if (shareParam.videoUrl.isBlank().not()) {
            shareParam.videoUrl
        } else {
            shareParam.url
        }
        ShareManager.createSession(context).shareLink(
            1,
            shareParam.title,
            shareParam.description,
            shareImagePath,
            shareLink,
            callback
        )
    }

    /**
     * Shares with share type 2.
     *
     * @param context Android context for resource access
     * @param shareParam ShareParam containing content to share
     * @param callback ShareCallback for communicating results
     */
    fun shareVariantTwo(
        context: Context,
        shareParam: ShareParam,
        callback: ShareCallback2?
    ) {
        shareWithType(context, 2, shareParam, callback)
    }

    /**
     * Shares with share type 5.
     *
     * @param context Android context for resource access
     * @param shareParam ShareParam containing content to share
     * @param callback ShareCallback for communicating results
     */
    fun shareVariantFive(
        context: Context,
        shareParam: ShareParam,
        callback: ShareCallback2?
    ) {
        shareWithType(context, 5, shareParam, callback)
    }

    /**
     * Shares with share type 4.
     *
     * @param context Android context for resource access
     * @param shareParam ShareParam containing content to share
     * @param callback ShareCallback for communicating results
     */
    fun shareVariantFour(
        context: Context,
        shareParam: ShareParam,
        callback: ShareCallback2?
    ) {
        shareWithType(context, 4, shareParam, callback)
    }

    /**
     * Sets the share type, then shares the image if there is one, otherwise shares
     * the description or title as text (type 2 prefers the description, other types the title).
     *
     * @param context Android context for resource access
     * @param type Share type
     * @param shareParam ShareParam containing content to share
     * @param callback ShareCallback for communicating results
     */
    private fun shareWithType(
        context: Context,
        type: Int,
        shareParam: ShareParam,
        callback: ShareCallback2?
    ) {
        // Writes the type into the caller's ShareParam before sharing, so the object keeps this
        // type afterwards.
        shareParam.type = type
        // A non-blank image always wins over text, whatever the type.
        if (shareParam.image.isBlank().not()) {
            ShareManager.createSession(context)
                .shareImage(type, shareParam.image, callback)
        } else {
            if (type == 2) {
                val title = if (shareParam.description.isBlank().not()) {
                    shareParam.description
                } else {
                    shareParam.title
                }
                // When both description and title are blank, nothing is shared and the callback is
                // never called.
                if (title.isBlank().not()) {
                    // Text goes into content slot 1 of the same ShareParam that is then shared
                    // whole.
                    shareParam.contentFor(1).text = title
                    ShareManager.createSession(context)
                        .share(shareParam, callback)
                }
            } else {
                val title = if (shareParam.title.isBlank().not()) {
                    shareParam.title
                } else {
                    shareParam.description
                }
                if (title.isBlank().not()) {
                    shareParam.contentFor(1).text = title
                    ShareManager.createSession(context)
                        .share(shareParam, callback)
                }
            }
        }
    }

    /**
     * Shares with share type 3.
     *
     * @param context Android context for resource access
     * @param shareParam ShareParam containing content to share
     * @param callback ShareCallback for communicating results
     */
    fun shareVariantThree(
        context: Context,
        shareParam: ShareParam,
        callback: ShareCallback2?
    ) {
        shareWithType(context, 3, shareParam, callback)
    }

    /**
     * Downloads a remote image and, for share type 1 or channel 4, a remote thumb
     * into the share cache and stores their local paths in the share param.
     *
     * @param shareParam ShareParam to prepare images for sharing
     */
    suspend fun ensureShareSource(
        shareParam: ShareParam
    ) {
        withContext(Dispatchers.IO) {
            val dir = getCacheDirectory()
            // 网络图片先下载到本地缓存
            if (shareParam.image?.startsWith("http", ignoreCase = true) == true) {
                // The file name joins the URL hash and the current time, so each call downloads a
                // fresh copy instead of reusing one cached for the same URL.
                val data = HashUtil.hash(shareParam.image)
                val imgFile =
                    File(dir, "${data}_${System.currentTimeMillis()}.jpg")
                // Suspends until the download callback fires. A failed image download throws here,
                // so imagePath stays unset and the thumb is never fetched.
                downloadFile(shareParam.image, imgFile)
                shareParam.imagePath = imgFile.absolutePath
            }
            //开始处理 缩略图
            if (shareParam.type == 1 || shareParam.channel == 4) {
                if (shareParam.thumb?.startsWith(
                        "http", ignoreCase = true
                    ) == true
                ) {
                    val data = HashUtil.hash(shareParam.thumb)
                    val thumbFile =
                        File(dir, "${data}_${System.currentTimeMillis()}.jpg")
                    downloadFile(shareParam.thumb, thumbFile)
                    shareParam.thumbPath = thumbFile.absolutePath
                }
            }
        }
    }

    /**
     * Removes all files from the share cache directory.
     *
     * @return True if cleaning was successful
     */
    suspend fun cleanCacheDirectory(): Boolean {
        return withContext(Dispatchers.IO) {
            FileUtils8.cleanDirectory(getCacheDirectory())
        }
    }

    /**
     * Renders text content as a bitmap.
     *
     * @param size Text size in pixels
     * @param text Text content to render
     * @return Bitmap containing the rendered text
     */
    private fun renderTextBitmap(size: Float, text: String): Bitmap {
        val textPaint = Paint().apply {
            textSize = size // this size is pixel
            textAlign = Paint.Align.LEFT
            isFakeBoldText = false
            color = Color.parseColor("#666666")// set text color
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }
        val fontMetricsInt = textPaint.fontMetricsInt
        val contentWidth = textPaint.measureText(text).toInt()
        // Height is descent minus ascent (ascent is negative). For example, an ascent of -40 and a
        // descent of 10 give a 50 px tall bitmap.
        val contentHeight = fontMetricsInt.let { it.descent - it.ascent }
        val bitmap = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The baseline sits at leading minus ascent. With a leading of 0 and an ascent of -40, the
        // baseline is at y = 40, so glyph tops touch the bitmap's top edge.
        canvas.drawText(text, 0f, (fontMetricsInt.leading - fontMetricsInt.ascent).toFloat(), textPaint)
        canvas.save()
        return bitmap
    }

    /**
     * Downloads a file from the given URL to local storage.
     *
     * @param url Remote URL to download from
     * @param imgFile Target file to save the downloaded content
     */
    private suspend fun downloadFile(url: String, imgFile: File) {
        suspendCoroutine<Unit> {
            val downloadInfo = DownloadInfo.Builder().apply {
                setUrl(url)
                setPath(imgFile.path)
            }.build()
            downloadInfo.start(ThumbDownloadCallback(it))
        }
    }

    /**
     * Downloads and combined images share this directory, so cleanCacheDirectory removes both
     * kinds of files.
     */
    private fun getCacheDirectory(): File {
        val dir = FilePathManager.getInstance().getExternalCacheFile("share_cache")
        if (dir.exists().not()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * Generates a composite image combining multiple image and text elements.
     * Uses the position based layout when a position is given.
     *
     * @param context Android context for resource access
     * @param background URL for background image
     * @param foreground URL for foreground image
     * @param qrCodeUrl URL for QR code image
     * @param shareTextUrl URL for share text image (if using image)
     * @param shareText Raw share text (if not using shareTextUrl)
     * @param position Position information for the composite layout
     * @return Absolute path of the composite image file
     */
    suspend fun generateCombinedImage(
        context: Context,
        background: String = "",
        foreground: String = "",
        qrCodeUrl: String = "",
        shareTextUrl: String = "",
        shareText: String = "",
        position: ShareImagePositionInfo? = null
    ): String = withContext(Dispatchers.IO) {
        val bg = if (background.isNotEmpty()) ImageHelper.loadBitmap(context, Uri.parse(background)) else null
        val exp = if (foreground.isNotEmpty()) ImageHelper.loadBitmap(context, Uri.parse(foreground)) else null
        val qr = if (qrCodeUrl.isNotEmpty()) ImageHelper.loadBitmap(context, Uri.parse(qrCodeUrl)) else null
        val desc = when {
            shareTextUrl.isNotEmpty() -> ImageHelper.loadBitmap(context, Uri.parse(shareTextUrl))
            // 42 px text is drawn as a bitmap only when there is no shareTextUrl; an image URL
            // takes precedence over raw text.
            shareText.isNotEmpty() -> renderTextBitmap(42.0f, shareText)
            else -> null
        }

        val bitmap = if (position == null) {
            // Both layouts need a background bitmap, so the caller must pass a non-empty
            // background; with an empty one, bg!! throws a NullPointerException.
            imageAssembler.assemble(bg!!, exp, qr)
        } else {
            imageAssembler.assemble(
                bg!!, exp, qr, desc, position
            )
        }

        // The timestamped name keeps successive composites from overwriting one another.
        val cacheFile = File(getCacheDirectory(), "combined_image_${System.currentTimeMillis()}.jpg")
        FileOutputStream(cacheFile).use {
            // JPEG at quality 100; any transparency in the assembled bitmap is lost. The use block
            // closes the stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        cacheFile.absolutePath
    }

    private class ThumbDownloadCallback(
        private val continuation: Continuation<Unit>
    ) : DownloadCallback() {
        override fun onProgress(current: Long, total: Long) {}

        override fun onError(e: Exception) {
            // Resumes the suspended downloadFile with the error, so it surfaces as an exception
            // from ensureShareSource.
            continuation.resumeWithException(e)
        }

        override fun onComplete() {
            // Resumes the suspended downloadFile once the file has been written.
            continuation.resume(Unit)
        }
    }
}
