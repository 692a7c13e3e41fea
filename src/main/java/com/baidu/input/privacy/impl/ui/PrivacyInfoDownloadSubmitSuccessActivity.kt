package com.baidu.input.privacy.impl.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.baidu.input.privacy.impl.ui.base.BaseActivity
import com.baidu.input_vivo.R

/** The personal data copy is saved: shows the file it went to. */
class PrivacyInfoDownloadSubmitSuccessActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_info_download_submit_success)
        initToolbar(R.string.privacy_info_list_download_title)
        requireViewById<TextView>(R.id.privacy_download_path).text =
            getString(R.string.privacy_info_download_saved, intent.getStringExtra(EXTRA_PATH) ?: "")
        requireViewById<View>(R.id.privacy_download_done).setOnClickListener { finish() }
    }

    companion object {
        const val EXTRA_PATH = "path"

        fun createIntent(context: Context, path: String): Intent =
            Intent(context, PrivacyInfoDownloadSubmitSuccessActivity::class.java).putExtra(EXTRA_PATH, path)
    }
}
