package com.baidu.input.privacy.impl.widget

/**
 * The time spans that the privacy pages can show records for.
 */
enum class DateRange {
    Last7Days,
    Last30Days,
    Last6Months
}
