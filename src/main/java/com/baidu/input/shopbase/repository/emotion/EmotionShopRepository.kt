package com.baidu.input.shopbase.repository.emotion

import com.baidu.EmoticonPack
import com.baidu.EmoticonPack2
import com.baidu.EmotionPackManager2
import com.baidu.PluginInfo2
import com.baidu.input.shop.repository.emotion.model.EmoticonCategoryTabItem
import com.baidu.input.shop.repository.emotion.model.EmotionCategoryTab
import com.baidu.input.shop.repository.emotion.model.StickerPackCategoryTabItem
import com.baidu.input.shop.repository.emotion.request.EmotionCategoryPageInfo
import com.baidu.input.shopbase.repository.emotion.model.EmoticonPackDetailModel
import com.baidu.input.shopbase.repository.emotion.model.StickerPackDetailModel
import com.baidu.input.shopbase.repository.emotion.request.EmoticonPackDetailRequest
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

    /** The installed sticker pack of [id] ([special]: one that came with the keyboard); null when not installed. */
    suspend fun queryEmoticonPack(id: String, special: Boolean): EmoticonPack? = withContext(Dispatchers.IO) {
        packManager.findEmoticonPack(id, special)
    }

    /** The shop's detail of the sticker pack [id]; null when the server has none. */
    suspend fun fetchStickerPackDetail(id: String): StickerPackDetailModel? =
        api.getStickerPackDetail(id).data

    /** Installs the sticker pack with its stickers, so the emotion panel shows it. */
    suspend fun addEmoticonPack(pack: EmoticonPack) = withContext(Dispatchers.IO) {
        packManager.installPack(pack)
    }

    /** The sticker packs' category tabs (the first page of each, or of the tab [tabId] alone). */
    suspend fun fetchStickerPackTabs(tabId: Int? = null, page: Int = 1): List<EmotionCategoryTab<StickerPackCategoryTabItem>> {
        val pages = if (tabId == null) emptyList() else listOf(EmotionCategoryPageInfo(tabId, page))
        return api.getStickerPackRecommend(mapOf("tabs" to pages)).data.orEmpty()
    }

    /** The shop's detail of the emoticon pack [id]; null when the server has none. */
    suspend fun fetchEmoticonPackDetail(id: String): EmoticonPackDetailModel? =
        api.getEmoticonPackDetail(EmoticonPackDetailRequest(id)).data

    /** The emoticon packs' category tabs (the first page of each, or the page [page] of the tab [tabId] alone). */
    suspend fun fetchTabs(tabId: Int? = null, page: Int = 1): List<EmotionCategoryTab<EmoticonCategoryTabItem>> {
        val pages = if (tabId == null) emptyList() else listOf(EmotionCategoryPageInfo(tabId, page))
        return api.getEmoticonAppRecommend(mapOf("tabs" to pages)).data.orEmpty()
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
