package com.baidu

import android.content.Context
import android.content.Intent
import com.baidu.input.imagepicker.ImagePickerActivity

/**
 * Opens the input method's own image picker ([ImagePickerActivity]): mode 101 takes a photo with
 * the camera, 102 picks one image and returns at once, 103 picks up to maxCount images and returns
 * on "完成". The picked paths come back in the "image_list_result" extra, each image scaled to fit
 * the given size.
 */
class ImageListIntents {

    fun buildIntent(
        context: Context,
        maxCount: Int,
        minWidth: Int,
        minHeight: Int,
        mode: Int,
        spanCount: Int,
        flags: Int,
        enableCrop: Boolean,
    ): Intent = Intent(context, ImagePickerActivity::class.java).apply {
        putExtra("action", if (mode == MODE_CAMERA) MODE_CAMERA else ACTION_ALBUM)
        putExtra("mode", mode)
        putExtra("max_count", maxCount)
        putExtra("max_width", minWidth)
        putExtra("max_height", minHeight)
        putExtra("imageType", flags)
        putExtra("needResize", true)
        putExtra("span_count", spanCount)
        putExtra("enable_crop", enableCrop)
    }

    companion object {
        const val ACTION_ALBUM = 100
        const val MODE_CAMERA = 101

        @JvmField
        val instance = ImageListIntents()

        /** The result contract of a pick: one image's path, or null when the user backed out. */
        @JvmStatic
        fun createPickIntent(
            width: Int,
            height: Int,
            maxCount: Int,
            albumRequestCode: Int = 103,
            albumCount: Int = 3,
        ): ImageListContract = ImageListContract(maxCount, width, height, albumRequestCode, albumCount, 0, false)
    }
}
