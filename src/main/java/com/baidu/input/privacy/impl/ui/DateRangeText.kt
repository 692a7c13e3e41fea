package com.baidu.input.privacy.impl.ui

import android.content.Context
import com.baidu.StringResourceIds4
import com.baidu.input.privacy.impl.widget.DateRange

/**
 * The label of a date range, as the toolbar's menu item shows it.
 */
fun Context.getRangeStr(range: DateRange): String {
    return when (range) {
        DateRange.Last7Days -> getString(StringResourceIds4.last_7_days)
        DateRange.Last30Days -> getString(StringResourceIds4.last_30_days)
        DateRange.Last6Months -> getString(StringResourceIds4.last_6_months)
    }
}
