package com.baidu.input.privacy.impl.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.baidu.ThemeUtil
import com.baidu.input.privacy.impl.repo.PrivacyRepo
import com.baidu.input_vivo.R
import com.vivo.widget.VigourBaseActivity

/** The personal data collection list: the uses of personal data kept by [PrivacyRepo]. */
class PrivacyCategoryListActivity : VigourBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(ThemeUtil.getThemeId())
        super.onCreate(savedInstanceState)
        setTitle(R.string.privacy_collect_info_list_title)
        val rows = PrivacyRepo.getRecords().asReversed().map {
            it.type + "  " + DateFormat.format("yyyy-MM-dd HH:mm", it.timeSeconds * 1000L)
        }
        val list = ListView(this)
        // The account's own information heads the list and opens its page.
        val accountInfo = layoutInflater.inflate(android.R.layout.simple_list_item_1, list, false) as TextView
        accountInfo.setText(R.string.privacy_account_info_entry)
        list.addHeaderView(accountInfo)
        // The device's and the features' data follow, each on a page of its own.
        val deviceInfo = layoutInflater.inflate(android.R.layout.simple_list_item_1, list, false) as TextView
        deviceInfo.setText(R.string.privacy_category_device_info)
        list.addHeaderView(deviceInfo)
        val usageInfo = layoutInflater.inflate(android.R.layout.simple_list_item_1, list, false) as TextView
        usageInfo.setText(R.string.privacy_category_usage_info)
        list.addHeaderView(usageInfo)
        val download = layoutInflater.inflate(android.R.layout.simple_list_item_1, list, false) as TextView
        download.setText(R.string.privacy_info_list_download_title)
        list.addHeaderView(download)
        list.setOnItemClickListener { _, view, _, _ ->
            when {
                view === accountInfo -> startActivity(PrivacyAccountInfoActivity.createIntent(this))
                view === deviceInfo -> startActivity(PrivacyDeviceInfoActivity.createIntent(this))
                view === usageInfo -> startActivity(PrivacyUsageInfoActivity.createIntent(this))
                view === download -> startActivity(PrivacyInfoDownloadActivity.createIntent(this))
            }
        }
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
        setContentView(list)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, PrivacyCategoryListActivity::class.java)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }
    }
}
