/*
 * Maps each search result module type to the loader that handles its results. The map is built
 * once, when the companion object is initialised, and getPresenter() only reads it.
 */
package com.baidu

import android.util.Log
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shopbase.repository.model.SearchResultModuleType

class PresenterRegistry {

    companion object {
        private val presenters: Map<SearchResultModuleType, ResultLoader2>

        init {
            AppMethodBeat.i(122732)
            // Some classes serve several types; for example, SKIN and SKIN_RECOMMEND both use
            // SearchResultGrouper. Each entry still gets its own instance.
            presenters = mapOf(
                    SearchResultModuleType.DEFAULT to SkinSearchResultMapper(),
                    SearchResultModuleType.SKIN to SearchResultGrouper(),
                    SearchResultModuleType.SKIN_HIGHLIGHT to SkinRecommendMapper(),
                    SearchResultModuleType.SKIN_RECOMMEND to SearchResultGrouper(),
                    SearchResultModuleType.STICKER to StickerResultMapper(),
                    SearchResultModuleType.STICKER_PACK to StickerPackGrouper(),
                    SearchResultModuleType.STICKER_PACK_EXPOSE to StickerPackSearchMapper(),
                    SearchResultModuleType.EMOTICON_PACK to EmoticonPackResultMapper(),
                    SearchResultModuleType.EMOTICON to EmoticonMapper(),
                    SearchResultModuleType.FONT to FontResultMapper(),
                    SearchResultModuleType.FONT_HIGHLIGHT to FontHighlightMapper(),
                    SearchResultModuleType.FONT_RECOMMEND to FontResultMapper()
            )
            AppMethodBeat.o(122732)
        }

        fun getPresenter(moduleType: SearchResultModuleType): ResultLoader2 {
            AppMethodBeat.i(122717)
            val presenter = presenters[moduleType]
            if (presenter == null) {
                // A type missing from the map is logged under the PresenterGetter tag. The !!
                // below then throws a NullPointerException, so callers never receive null.
                Log.e("PresenterGetter", String.format("No presenter to view type %s", moduleType.name))
            }
            AppMethodBeat.o(122717)
            return presenter!!
        }
    }
}
