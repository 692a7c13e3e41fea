/*
 * Holds one row's type, optional data and list, and two mutable flags.
 */
package com.baidu

data class MyEmotionRowInfo(
    val type: Int,
    val data: String?,
    val list: List<Callback2<*>>?,
    var activated: Boolean = true,
    var enable: Boolean = true,
)
