package com.baidu.input.privacy.impl.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import com.baidu.PrivacyDataForShow
import com.baidu.input.privacy.impl.repo.PrivacyRepo
import com.baidu.input.privacy.impl.ui.base.BaseActivity
import com.baidu.input.privacy.impl.widget.ErrorView
import com.baidu.input.privacy.impl.widget.PrivacyListWidget
import com.baidu.input_vivo.R

/**
 * 使用信息: the personal data that the keyboard's features used ([PrivacyRepo]'s records), one row
 * a kind of data with how often and when it was last used.
 */
class PrivacyUsageInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_usage_info)
        initToolbar(R.string.privacy_usage_info_activity_title)
        val rows = usageInfo()
        val empty = rows.isEmpty()
        requireViewById<View>(R.id.content).visibility = if (empty) View.GONE else View.VISIBLE
        requireViewById<View>(R.id.error_container).visibility = if (empty) View.VISIBLE else View.GONE
        requireViewById<ErrorView>(R.id.error_view).apply {
            setMessage(getString(R.string.privacy_usage_empty))
            // Retry reads the records again.
            setOnBtnClickListener { recreate() }
        }
        requireViewById<PrivacyListWidget>(R.id.privacy_list_widget).setData(rows)
    }

    /** The records by kind of data, the most recently used kind first. */
    private fun usageInfo(): List<PrivacyDataForShow> =
        PrivacyRepo.getRecords().groupBy { it.type }.values
            .sortedByDescending { records -> records.maxOf { it.timeSeconds } }
            .map { records ->
                val last = records.maxOf { it.timeSeconds }
                PrivacyDataForShow(
                    title = records[0].type,
                    purpose = getString(R.string.privacy_usage_purpose),
                    scenario = getString(R.string.privacy_usage_scenario),
                    collectSummary = getString(R.string.privacy_usage_count, records.size),
                    viewCollectContent = getString(R.string.privacy_usage_last,
                        DateFormat.format("yyyy-MM-dd HH:mm", last * 1000L))
                )
            }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, PrivacyUsageInfoActivity::class.java)
    }
}
