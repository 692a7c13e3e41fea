package com.baidu.input.shopbase.repository.emotion

import com.baidu.EmoticonPack2
import com.baidu.EmotionPackManager2
import com.baidu.PluginInfo2
import com.baidu.input.shopbase.repository.emotion.request.StickerFeedbackRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The sticker and emoticon shop's data: from its server ([EmotionShopApi]), and the packs that
 * the user installed, as the emotion panel keeps them ([EmotionPackManager2]).
 */
class EmotionShopRepository(private val api: EmotionShopApi) {
    private val packManager by lazy { EmotionPackManager2() }

    /** Sends a user's feedback on a sticker or a pack; true when the server took it. */
    suspend fun submitStickerFeedback(request: StickerFeedbackRequest): Boolean {
        return api.submitStickerFeedback(request).isSuccess
    }

    /** The installed packs, in the user's order (the most recently ordered first). */
    suspend fun getLocalPackInfo(): List<EmoticonPack2<*>> = withContext(Dispatchers.IO) {
        packManager.inheritLegacyPacks()
        packManager.loadAllPacks() ?: emptyList()
    }

    /** Keeps the packs in the order of the list. */
    suspend fun sort(packs: List<EmoticonPack2<*>>) = withContext(Dispatchers.IO) {
        packManager.updatePackOrder(packs.map { it.toPluginInfo() })
    }

    /** Uninstalls the packs; true when every one was removed. */
    suspend fun delete(packs: List<EmoticonPack2<*>>): Boolean = withContext(Dispatchers.IO) {
        packManager.uninstallPacks(packs.map { it.toPluginInfo() })
    }

    /** The pack as the pack store finds it: by its id and its stored status (its type). */
    private fun EmoticonPack2<*>.toPluginInfo(): PluginInfo2 {
        val info = PluginInfo2(id, title, iconUrl, version, type >= 2)
        info.type = if (type % 2 == 1) 2 else 0
        return info
    }
}
