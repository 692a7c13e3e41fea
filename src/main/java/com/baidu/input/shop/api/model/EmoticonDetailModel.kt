package com.baidu.input.shop.api.model

import java.io.Serializable

/**
 * One emoticon as its detail opens it: its id and the pack that holds it.
 */
data class EmoticonDetailModel(
    val id: String = "",
    val emoticonPackId: Int = 0,
    val title: String = ""
) : Serializable
