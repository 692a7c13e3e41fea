/*
 * Defines a window-size rule that a window matches when its bounds meet each non-zero minimum.
 * Matching uses only minWidth and minSmallestWidth. ratio and columnCount play no part in
 * matching, yet they count for equality and hashing, so two rules are equal only when all four
 * values agree.
 */
package com.baidu

import android.graphics.Rect
import android.os.Build
import android.view.WindowMetrics
import kotlin.math.min

/**
 * 匹配窗口大小的规则
 *
 *
 * 约束条件为可配置项，传0代表不生效
 * @param minWidth 窗口最小宽度(px)
 *
 * @param minSmallestWidth 窗口最短边不小于 (px), 不考虑窗口所处设备方向
 * @param ratio 比例
 * @param columnCount 列数
 */
open class WindowSizeRule constructor(
    val minWidth: Int = 0, val minSmallestWidth: Int = 0, val ratio: Float = 0.5f, val columnCount: Int = 3,
) :
    BaseWindowConfig() {

    /**
     * 根据[parentMetrics]判断是否满足当前匹配
     */
    fun matchesWindow(parentMetrics: WindowMetrics): Boolean {
        // 当前规则仅适用于API 31+
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) return false

        val bounds: Rect = WindowMetricsBounds.getWindowBounds(parentMetrics)
        val isMinWidthValid = minWidth == 0 || bounds.width() >= minWidth
        // The shorter side is used, so a 1200×800 window meets a minSmallestWidth of 800 in either
        // orientation.
        val isMinSmallestWidthValid = minSmallestWidth == 0 ||
                min(
                    bounds.width(),
                    bounds.height()
                ) >= minSmallestWidth
        return isMinWidthValid && isMinSmallestWidthValid
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WindowSizeRule) return false

        if (minWidth != other.minWidth) return false
        if (minSmallestWidth != other.minSmallestWidth) return false
        if (ratio != other.ratio) return false
        if (columnCount != other.columnCount) return false

        return true
    }

    /**
     * Chains the same four values that equals compares, multiplying by 31 at each step.
     */
    override fun hashCode(): Int {
        var result = minWidth
        result = 31 * result + minSmallestWidth
        result = 31 * result + ratio.hashCode()
        result = 31 * result + columnCount
        return result
    }

    /**
     * Reads the bounds from the given WindowMetrics for matchesWindow.
     */
    object WindowMetricsBounds {
        fun getWindowBounds(windowMetrics: WindowMetrics): Rect {
            return windowMetrics.bounds
        }
    }
}
