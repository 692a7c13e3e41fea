package com.baidu

/**
 * 曝光信息数据模型
 */
data class ExposureDTO(
    // 每日曝光次数
    @FieldName("daily") var daily: Int = 0,
    // 总曝光次数
    @FieldName("total") var total: Int = 0,
)
