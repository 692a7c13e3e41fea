/*
 * Holds the fields of one statistics event, all of them nullable. The private constructor leaves
 * only one way to create it: fill a Builder's mutable properties, then call build.
 */
package com.baidu

/**
 * 统计事件参数类，由[Builder]构建
 */
class StatEventParams private constructor(
    val type: String?,
    val query: String?,
    val pos: Int?,
    var url: String?,
    var src: String?,
    var eventTime: Long?,
    var isVip: Int?,
    var countContSign: String?,
    var tabName: String?,
    var startTime: Long?,
    var endTime: Long?,
    var resultCode: Int?,
) {
    /**
     * eventTime defaults to the current time in whole seconds, taken when the Builder is
     * constructed rather than when build runs. For example, 12,345 ms divided by 1000 gives 12.
     */
    data class Builder(
        var type: String? = null,
        var query: String? = null,
        var pos: Int? = null,
        var url: String? = null,
        var src: String? = null,
        var eventTime: Long? = System.currentTimeMillis() / 1000,
        var isVip: Int? = null,
        var countContSign: String? = null,
        var tabName: String? = null,
        var startTime: Long? = null,
        var endTime: Long? = null,
        var resultCode: Int? = null,
    ) {
        /**
         * Arguments are positional, so their order must match the constructor's parameters. type,
         * query and pos become read-only in the result, and the rest stay mutable.
         */
        fun build(): StatEventParams = StatEventParams(
            type,
            query,
            pos,
            url,
            src,
            eventTime,
            isVip,
            countContSign,
            tabName,
            startTime,
            endTime,
            resultCode
        )

        override fun toString(): String =
            "Builder(type=" + type + ", query=" + query + ", pos=" + pos + ", url=" + url + ", src=" + src +
                ", eventTime=" + eventTime + ", isVip=" + isVip + ", countContSign=" + countContSign +
                ", tabName=" + tabName + "" + startTime + "" + endTime + "" + resultCode + ")"
    }
}
