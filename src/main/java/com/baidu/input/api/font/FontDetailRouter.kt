package com.baidu.input.api.font

import com.baidu.ConfigKeys

/**
 * The route extras of the font detail page ("/shop_font/detail"): the font's token.
 */
object FontDetailRouter {
    /** The token of the font to show. */
    val fontToken = ConfigKeys.Key2<String>("font_token", null)
}
