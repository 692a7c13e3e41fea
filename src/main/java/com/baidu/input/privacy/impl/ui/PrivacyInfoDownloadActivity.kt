package com.baidu.input.privacy.impl.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.baidu.PrivacyInsetsListener
import com.baidu.input.privacy.impl.repo.PrivacyRepo
import com.baidu.input.privacy.impl.ui.base.BaseActivity
import com.baidu.input_vivo.R
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * 个人信息下载: saves a copy of the user's personal data (the device's facts and the features'
 * uses, as the collection list shows them) as a JSON file in the app's download folder, then shows
 * where it lies.
 */
class PrivacyInfoDownloadActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_info_download)
        // The page keeps its content above the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(
            requireViewById<ViewGroup>(android.R.id.content).getChildAt(0), PrivacyInsetsListener.INSTANCE)
        initToolbar(R.string.privacy_info_list_download_title)
        requireViewById<View>(R.id.privacy_download_submit).setOnClickListener { submit() }
    }

    private fun submit() {
        val file = try {
            saveCopy(this)
        } catch (e: IOException) {
            null
        }
        if (file == null) {
            Toast.makeText(this, R.string.privacy_info_download_failed, Toast.LENGTH_SHORT).show()
            return
        }
        startActivity(PrivacyInfoDownloadSubmitSuccessActivity.createIntent(this, file.path))
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, PrivacyInfoDownloadActivity::class.java)

        /** Pads the page's root by the navigation bar's height, so its bottom stays in sight. */
        @JvmStatic
        fun applyWindowInsets(view: View, insets: WindowInsetsCompat) {
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.systemWindowInsetBottom)
        }

        /** Writes the copy; null when the app has no download folder. */
        @Throws(IOException::class)
        fun saveCopy(context: Context): File? {
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: return null
            if (!dir.isDirectory && !dir.mkdirs()) {
                return null
            }
            val device = JSONArray()
            for (row in PrivacyDeviceInfoActivity.deviceInfo(context)) {
                device.put(JSONObject().put("type", row.title).put("purpose", row.purpose).put("content", row.viewCollectContent))
            }
            val usage = JSONArray()
            for (record in PrivacyRepo.getRecords()) {
                usage.put(JSONObject().put("type", record.type).put("time", record.timeSeconds))
            }
            val copy = JSONObject().put("device", device).put("usage", usage)
            val name = "personal_info_" + DateFormat.format("yyyyMMddHHmmss", System.currentTimeMillis()) + ".json"
            val file = File(dir, name)
            file.writeText(copy.toString(2))
            return file
        }
    }
}
