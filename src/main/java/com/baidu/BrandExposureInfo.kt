/*
 * Immutable brand exposure entry keyed by trigger word type; shareLink defaults to jumpLink, and
 * the share button shows by default.
 */
package com.baidu

import com.baidu.input.ime.cand.brandexposure.TriggerWordType

data class BrandExposureInfo(
    val type: TriggerWordType,
    val id: Long = 0,
    val title: String,
    val desc: String = "",
    val iconUrl: String = "",
    val jumpIconUrl: String = "",
    val jumpText: String = "",
    val jumpLink: String = "",
    val shareLink: String = jumpLink,
    val showShareBtn: Boolean = true,
)
