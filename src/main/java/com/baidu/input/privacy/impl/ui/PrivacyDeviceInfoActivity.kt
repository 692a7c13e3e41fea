package com.baidu.input.privacy.impl.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.baidu.PrivacyDataForShow
import com.baidu.input.privacy.impl.ui.base.BaseActivity
import com.baidu.input.privacy.impl.widget.PrivacyListWidget
import com.baidu.input_vivo.R

/**
 * 设备信息: the facts of the phone that the keyboard reads, each with its use and the value read.
 */
class PrivacyDeviceInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_device_info)
        initToolbar(R.string.privacy_device_info_activity_title)
        requireViewById<View>(R.id.error_container).visibility = View.GONE
        requireViewById<PrivacyListWidget>(R.id.privacy_list_widget).setData(deviceInfo(this))
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, PrivacyDeviceInfoActivity::class.java)

        /** The phone facts that the keyboard reads, as the page lists them. */
        fun deviceInfo(context: Context): List<PrivacyDataForShow> {
            val metrics = context.resources.displayMetrics
            val version = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            } catch (e: Exception) {
                ""
            }
            return listOf(
                row(context, R.string.privacy_device_model, Build.MANUFACTURER + " " + Build.MODEL),
                row(context, R.string.privacy_device_system, "Android " + Build.VERSION.RELEASE),
                row(context, R.string.privacy_device_app_version, version),
                row(context, R.string.privacy_device_screen, "${metrics.widthPixels} x ${metrics.heightPixels}")
            )
        }

        private fun row(context: Context, title: Int, value: String) = PrivacyDataForShow(
            title = context.getString(title),
            purpose = context.getString(R.string.privacy_device_purpose),
            scenario = context.getString(R.string.privacy_device_scenario),
            collectSummary = context.getString(R.string.privacy_collected),
            viewCollectContent = value
        )
    }
}
