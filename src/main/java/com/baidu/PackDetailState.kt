package com.baidu

/** What a pack's detail page shows: loading, an error, or the pack ([StickerPackDetailWrapper]). */
interface PackDetailState

/** The pack is being loaded. */
object PackDetailLoading : PackDetailState

/** The pack could not be loaded; [message] says why. */
class PackDetailError(val message: String) : PackDetailState
