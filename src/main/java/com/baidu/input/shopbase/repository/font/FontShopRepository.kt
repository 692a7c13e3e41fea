package com.baidu.input.shopbase.repository.font

import com.baidu.input.api.font.IFontManager
import com.baidu.input.api.font.model.ShopFontLocalInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** The keyboard's font as the shop pages check it: the token of the font in use. */
class FontState(val currentFontToken: String?)

/** The user's fonts for the shop's pages, read and changed through the app's font manager. */
class FontShopRepository(private val fontManager: IFontManager = AppFontManager) {
    fun getFontManager(): IFontManager = fontManager

    suspend fun getInstalledFonts(): List<ShopFontLocalInfo> =
        withContext(Dispatchers.IO) { fontManager.getInstalledFonts() }

    suspend fun deleteFonts(vararg tokens: String) = withContext(Dispatchers.IO) {
        suspendCoroutine<Unit> { continuation ->
            fontManager.deleteFonts(tokens) { success, e ->
                if (success) {
                    continuation.resume(Unit)
                } else {
                    continuation.resumeWithException(e ?: IllegalStateException("delete fonts failed"))
                }
            }
        }
    }

    fun getFontState(): FontState = FontState(fontManager.getCurrentFont()?.token)

    /** Puts the system font back, as when the font in use is deleted. */
    suspend fun restoreSystemFont() = useDefaultFont()

    suspend fun useDefaultFont() = suspendCoroutine<Unit> { continuation ->
        fontManager.runDefaultFont({ continuation.resume(Unit) }) { code, message ->
            continuation.resumeWithException(IllegalStateException(message ?: "default font failed: $code"))
        }
    }
}
