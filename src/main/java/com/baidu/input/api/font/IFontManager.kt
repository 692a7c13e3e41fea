package com.baidu.input.api.font

import com.baidu.input.api.font.model.ShopFontLocalInfo

/** The app's fonts as the shop sees them: the one in use, those installed, deleting and the default. */
interface IFontManager {
    fun getCurrentFont(): ShopFontLocalInfo?

    fun getInstalledFonts(): List<ShopFontLocalInfo>

    fun deleteFonts(fontToken: Array<out String>, callback: (Boolean, Exception?) -> Unit)

    fun runDefaultFont(success: () -> Unit, error: (Int, String?) -> Unit)
}
