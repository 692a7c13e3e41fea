/*
 * Builds image-pick intents, turns a pick result into a file path, and writes a downscaled JPEG
 * copy of an image that keeps selected EXIF tags. createPickImagesIntent prefers the explicit
 * component intent from createPhotoPickerIntent and otherwise falls back to a plain
 * ACTION_PICK_IMAGES intent. getSelectedImagePath reads either a string-list extra or the result
 * Uri, chosen by isPhotoPickerAvailable. scaleImageFile decodes bounds, subsamples, re-encodes and
 * then runs copyExifData on the new file. Hidden platform classes are reached by reflection, and
 * every reflective helper returns a default value when the lookup or call fails.
 */
package com.baidu

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.math.min

/**
 * 选图相关的工具方法：构造系统图片选择器的Intent、解析选择结果的路径、缩放图片。
 */
object ImagePickerUtils {
    /**
     * Brands (in lowercase) whose devices use the system photo picker component.
     */
    private val vendorBrands = setOf("vivo", "iqoo", "jovi")

    /**
     * Caches the isPhotoPickerAvailable answer; null means not yet computed, and once set it is
     * kept for the life of the object.
     */
    private var photoPickerSupported: Boolean? = null

    @JvmStatic
    private fun getSdkExtensionVersion(versionCode: Int): Int {
        var version = 0
        try {
            val sdkExtensionClz =
                Class.forName("android.os.ext.SdkExtensions")
            val method = sdkExtensionClz.getMethod("getExtensionVersion", Int::class.java)
            version = method.invoke(null, versionCode) as Int
            Logger.e("getExtensionVersion", "version $version")
        } catch (e: Throwable) {
            Logger.w("getExtensionVersion", e.message.toString())
        }
        return version
    }

    @JvmStatic
    fun createPickImagesIntent(): Intent {
        val photoPickerIntent = createPhotoPickerIntent()
        return photoPickerIntent ?: Intent(MediaStore.ACTION_PICK_IMAGES).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/png", "image/jpeg", "image/gif"))
        }
    }

    /**
     * Create photopicker intent with more options. Return null if current device is not supported
     * with photopicker.
     */
    @JvmStatic
    fun createPhotoPickerIntent(): Intent? {
        // All three checks must pass, with SDK strictly above 35; the reflective checks only run
        // once the earlier ones pass.
        if (Build.VERSION.SDK_INT > 35
            && isModernPickerEnabled()
            && isVivoDevice()
        ) {
            return Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                setComponent(ComponentName(
                    "com.android.photopicker",
                    "com.android.photopicker.MainActivity"))
                type = "image/*"
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/png", "image/jpeg", "image/gif"))
                // Passes false under this literal extra key along with the explicit picker
                // component.
                putExtra("android.provider.extra.PICK_IMAGES_IN_ORDER", false)
            }
        }
        return null
    }

    @JvmStatic
    private fun isPhotoPickerAvailable(): Boolean {
        photoPickerSupported = photoPickerSupported ?: when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> true
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> getSdkExtensionVersion(Build.VERSION_CODES.R) >= 2
            else -> false
        }

        // Cannot be null here because the line above assigns it.
        return photoPickerSupported!!
    }

    /**
     * Reads ro.product.brand through SystemProperties.get with "unknown" as the default,
     * lowercases it and checks it against vendorBrands; any reflection failure gives false.
     */
    private fun isVivoDevice(): Boolean {
        try {
            val brand = (Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java, String::class.java)
                .invoke(null, "ro.product.brand", "unknown") as String)
                .lowercase(Locale.getDefault())
            return vendorBrands.contains(brand)
        } catch (e: Throwable) {
            return false
        }
    }

    @JvmStatic
    fun getSelectedImagePath(intent: Intent?): String? {
        // Without the picker, the path is the first entry of the "image_list_result" extra; a null
        // intent, a missing extra or an empty list gives null.
        if (!isPhotoPickerAvailable()) return intent?.getStringArrayListExtra("image_list_result")?.run {
            if (isNotEmpty()) get(0) else null
        }

        val uri = intent?.data ?: return null
        // With the picker, the result Uri is resolved against the application context.
        return getPathFromUri(AppConfig3.getImeApp(), uri)
    }

    /**
     * Get the file path of the uri.
     */
    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri): String? {
        // Scheme matching ignores case; a file Uri returns its path as is, a content Uri is
        // queried, and any other or missing scheme gives null.
        return when {
            uri.scheme.equals(ContentResolver.SCHEME_FILE, true) -> uri.path
            uri.scheme.equals(ContentResolver.SCHEME_CONTENT, true) -> getDataColumnPath(context, uri)
            else -> null
        }
    }

    @SuppressLint("Range")
    @JvmStatic
    private fun getDataColumnPath(context: Context, uri: Uri): String? {
        val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
        // Only the first row's DATA value is read, and `use` closes the cursor; a null cursor or
        // an empty result gives null.
        var result = context.contentResolver.query(uri, projection, null, null, null)?.use {
            if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)) else null
        }
        val mediaType = context.contentResolver.getType(uri)
        // If the provider reports image/gif but the path lacks a .gif suffix, the last extension
        // is replaced, so "/x/a.jpg" becomes "/x/a.gif"; a path with no dot just gets ".gif"
        // added.
        if (result != null && mediaType == "image/gif") {
            if (!result.endsWith(".gif")) {
                result = result.substringBeforeLast(".") + ".gif"
            }
        }
        return result
    }

    @JvmStatic
    fun scaleImageFile(path: String, targetWidth: Int, targetHeight: Int, excludeGif: Boolean): String {
        try {
            // The suffix check is case-sensitive, so ".GIF" files are still scaled.
            if (excludeGif && path.endsWith(".gif")) return path

            // A bounds-only decode fills outWidth and outHeight without allocating pixels; an
            // unreadable file leaves them at -1, which the size check below turns into returning
            // the original path.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, options)

            val originWidth = options.outWidth
            val originHeight = options.outHeight
            // If the original image width and height are smaller than the target size,
            // there is no need to scale and return to the original
            if (originWidth <= targetWidth && originHeight <= targetHeight) return path

            /** Calculate the sample size to load the image.
             * For example, the actual length of the image is 8,000 pixels, and the expected length is 1,000 pixels.
             * The sample size should be 8 (8,000/8 = 1,000). At this time, heightScale = 8.0.
             *
             * In the end, an int of 8 will be returned.
             */
            val heightScale = 1 / min(targetWidth * 1.0f / originWidth, targetHeight * 1.0f / originHeight)
            options.apply {
                // The scale is truncated, and BitmapFactory rounds sample sizes down to a power of
                // two. For 4000x3000 into 1080x1080 the ratios are 0.27 and 0.36, the scale is
                // 1/0.27 ≈ 3.7 and truncates to 3, the decoder uses 2, and the result is
                // 2000x1500, which can still exceed the target.
                inSampleSize = heightScale.toInt()
                inJustDecodeBounds = false
            }
            // A null bitmap here makes compress throw, and the catch below then returns the
            // original path.
            val bitmap = BitmapFactory.decodeFile(path, options)

            val bos = ByteArrayOutputStream().apply {
                // Always encodes as JPEG at quality 100, even for PNG or GIF sources, while the
                // output keeps the source file name.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, this)
            }

            // Takes the last path segment, so "/a/b/c.png" becomes "c.png" and the output is
            // "scaled_c.png".
            val fileName = path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().let { it[it.size - 1] }
            // Output goes to the app's external Pictures directory, and a later scale of a file
            // with the same name overwrites it.
            val file = File(AppConfig3.getImeApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/scaled_$fileName")
            val fos = FileOutputStream(file)
            fos.use { it.write(bos.toByteArray()) }

            // Must run after the JPEG is written, because ExifInterface opens and rewrites the
            // destination file.
            copyExifData(path, file.absolutePath) // keep exif data of the original image

            return file.absolutePath
        } catch (e: Throwable) {
            // Any failure in the steps above returns the original path unchanged.
            return path
        }
    }

    /**
     * Copies a fixed set of exif attributes from the source image to the destination image.
     */
    private fun copyExifData(sourceFilePath: String, destinationFilePath: String) {
        // Errors are logged and swallowed, so a failed copy leaves the scaled file without the
        // copied tags.
        try {
            val sourceExif = ExifInterface(sourceFilePath)
            val destinationExif = ExifInterface(destinationFilePath)
            val attributes = listOf(
                    ExifInterface.TAG_F_NUMBER,
                    ExifInterface.TAG_EXPOSURE_TIME,
                    ExifInterface.TAG_ISO_SPEED_RATINGS,
                    ExifInterface.TAG_GPS_ALTITUDE,
                    ExifInterface.TAG_GPS_ALTITUDE_REF,
                    ExifInterface.TAG_FOCAL_LENGTH,
                    ExifInterface.TAG_GPS_DATESTAMP,
                    ExifInterface.TAG_WHITE_BALANCE,
                    ExifInterface.TAG_GPS_PROCESSING_METHOD,
                    ExifInterface.TAG_GPS_TIMESTAMP,
                    ExifInterface.TAG_DATETIME,
                    ExifInterface.TAG_FLASH,
                    ExifInterface.TAG_GPS_LATITUDE,
                    ExifInterface.TAG_GPS_LATITUDE_REF,
                    ExifInterface.TAG_GPS_LONGITUDE,
                    ExifInterface.TAG_GPS_LONGITUDE_REF,
                    ExifInterface.TAG_MAKE,
                    ExifInterface.TAG_MODEL,
                    ExifInterface.TAG_ORIENTATION,
            )

            for (attribute in attributes) {
                copyExifAttribute(sourceExif, destinationExif, attribute)
            }

            // Writes the collected tags back into the destination file.
            destinationExif.saveAttributes()
        } catch (e: Exception) {
            Log.e("ExifDataCopier", "Error preserving Exif data on selected image: $e")
        }
    }

    private fun copyExifAttribute(sourceExif: ExifInterface, destinationExif: ExifInterface, attribute: String) {
        // Tags missing from the source are skipped, so the destination keeps its own value for
        // them.
        if (sourceExif.getAttribute(attribute) != null) {
            destinationExif.setAttribute(attribute, sourceExif.getAttribute(attribute))
        }
    }

    private fun isModernPickerEnabled(): Boolean {
        // Reads the "enable_modern_picker" flag in the "mediaprovider" namespace reflectively from
        // DeviceConfig, defaulting to false; any failure also gives false.
        return try {
            return (Class.forName("android.provider.DeviceConfig")
                .getMethod("getBoolean", String::class.java, String::class.java, Boolean::class.java)
                .invoke(null, "mediaprovider", "enable_modern_picker", false)
                        as Boolean)
        } catch (e: Throwable) {
            false
        }
    }
}
