package com.baidu.input.shopbase.repository.font

import com.baidu.AppConfig3
import com.baidu.AppPrefs
import com.baidu.DialogHelper
import com.baidu.FilePathManager
import com.baidu.input.api.font.IFontManager
import com.baidu.input.api.font.model.ShopFontLocalInfo
import com.baidu.input_vivo.R
import java.io.File

/**
 * The fonts of the app's font store: the system font, and each font file (`<token>.ttf`) under the
 * external files' `.font/`; the font in use is the name that [DialogHelper] keeps.
 */
object AppFontManager : IFontManager {
    private fun fontDir() = File(FilePathManager.getInstance().getExternalFilesPath(".font/"))

    private fun systemFont() = ShopFontLocalInfo(
        name = AppConfig3.getApplication().getString(R.string.system_font_name),
        token = "system"
    )

    override fun getCurrentFont(): ShopFontLocalInfo? {
        val token = DialogHelper.getCurrentFontName()
        if (DialogHelper.isSystemFontToken(token)) {
            return systemFont()
        }
        return getInstalledFonts().firstOrNull { it.token == token }
            ?: ShopFontLocalInfo(name = AppPrefs.legacyLog?.getStringByKey(358, token), token = token)
    }

    override fun getInstalledFonts(): List<ShopFontLocalInfo> {
        val current = DialogHelper.getCurrentFontName()
        val files = fontDir().listFiles { file -> file.isFile && file.name.endsWith(".ttf") && file.length() > 0 }
            ?: emptyArray()
        val fonts = arrayListOf(systemFont())
        files.sortedBy { it.lastModified() }.forEach { file ->
            val token = file.name.removeSuffix(".ttf")
            val name = if (token == current) AppPrefs.legacyLog?.getStringByKey(358, token) else token
            fonts.add(
                ShopFontLocalInfo(
                    createTime = file.lastModified(),
                    name = name ?: token,
                    filePath = file.absolutePath,
                    token = token
                )
            )
        }
        return fonts
    }

    override fun deleteFonts(fontToken: Array<out String>, callback: (Boolean, Exception?) -> Unit) {
        try {
            val current = DialogHelper.getCurrentFontName()
            fontToken.forEach { token ->
                if (token == current) {
                    DialogHelper.setSystemFont(AppConfig3.getApplication(), null)
                }
                File(fontDir(), "$token.ttf").delete()
                File(fontDir(), "$token.btf").delete()
            }
            callback(true, null)
        } catch (e: Exception) {
            callback(false, e)
        }
    }

    override fun runDefaultFont(success: () -> Unit, error: (Int, String?) -> Unit) {
        DialogHelper.setSystemFont(AppConfig3.getApplication()) { code, _ ->
            if (code == 0) success() else error(code, null)
        }
    }
}
