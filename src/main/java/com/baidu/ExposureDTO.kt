package com.baidu

import com.google.gson.annotations.SerializedName

/**
 * 曝光信息数据模型
 */
data class ExposureDTO(
    // 每日曝光次数
    @SerializedName("daily") var daily: Int = 0,
    // 总曝光次数
    @SerializedName("total") var total: Int = 0,
)
