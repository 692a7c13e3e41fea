package com.baidu.input.shop.ui.imageeditor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.baidu.input.layout.widget.CropImageView
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import java.io.File

/**
 * 图片编辑: the picture for a skin's background, with a frame in the keyboard's shape dragged over
 * it; saving cuts the framed part out into the app's files and gives it back.
 */
class ImageEditorActivity : ImeShopBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bitmap = intent.data?.let { uri ->
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }
        if (bitmap == null) {
            finish()
            return
        }
        val cropView = CropImageView(this)
        cropView.setCropImage(bitmap)
        cropView.setOnBackButtonClickListener { finish() }
        cropView.setOnSaveButtonClickListener { save(it) }
        setContentView(cropView)
    }

    private fun save(bitmap: Bitmap) {
        val dir = File(filesDir, "DIY/user").apply { mkdirs() }
        val file = File(dir, "clip_${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_CLIP_PATH, file.absolutePath))
        finish()
    }

    companion object {
        private const val EXTRA_CLIP_PATH = "clip_path"

        /** Opens the editor on a picture; the result is null when the user went back. */
        @JvmStatic
        fun createContract(): ActivityResultContract<Uri, ImageEditorResult?> =
            object : ActivityResultContract<Uri, ImageEditorResult?>() {
                override fun createIntent(context: Context, input: Uri): Intent =
                    Intent(context, ImageEditorActivity::class.java).setData(input)

                override fun parseResult(resultCode: Int, intent: Intent?): ImageEditorResult? {
                    val path = intent?.getStringExtra(EXTRA_CLIP_PATH)
                    return if (resultCode == Activity.RESULT_OK && path != null) ImageEditorResult(path) else null
                }
            }
    }
}
