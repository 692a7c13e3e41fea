package com.baidu.input.shop.repository.skin.model

import com.baidu.input.cocomodule.skin.InstalledSkinInfo

/**
 * A skin installed on the device, as the skin shop's "my skins" lists, the local detail page and
 * the trial screen show it. It is made from the skin service's [InstalledSkinInfo]; a row that is
 * no skin (the "make a DIY skin" entry) carries only a [title]. Moshi writes it to JSON to hand a
 * skin to the trial screen.
 */
data class SkinLocalInfo(
    val token: String = "",
    val name: String? = null,
    /** The service's kind code: [diyType] for a DIY skin, [badgeType] for one shown with a badge. */
    val type: Int = 0,
    val path: String? = null,
    val thumbPath: String? = null,
    /** Text of a row that stands for no skin, such as the DIY entry. */
    val title: String? = null,
    /** The skin's id in the shop; 0 or less when the shop does not know it. */
    val id: Int = 0,
    val diyFlag: String? = null,
    val isDiy: Boolean = false,
    val isShareable: Boolean = false,
    val isContributable: Boolean = false,
    val isContributed: Boolean = false,
    val resourcePath: String? = null,
    val description: String? = null,
    /** The service's install state of the skin. */
    val state: Int = 0,
    /** The contribute status given when the skin was installed. */
    val contribute: Int = 0
) {

    /** Made by the user in the skin editor (the service's custom flag). */
    var isCustomized: Boolean = false

    /**
     * The data a share of this skin sends; the "my DIY skins" list, when asked to hide sharing,
     * keeps only skins that have it. Nothing fills it: InstalledSkinInfo carries no share data.
     */
    var shareData: String? = null

    /** The skin that the keyboard shows now. */
    var isApplied: Boolean = false

    /** Still being downloaded: such a skin can be neither selected nor deleted. */
    var isDownloading: Boolean = false

    /** Sold in the shop: with a [price] above zero it is shared only once bought or unlocked. */
    var isPaid: Boolean = false

    /** The shop's price of a sold skin. */
    var price: Int = 0

    /** Bought by the user. */
    var isPurchased: Boolean = false

    /** Unlocked by the user without buying (a reward video or a share). */
    var isUnlocked: Boolean = false

    /** Shipped with the keyboard: it has no file of its own to delete. */
    val isBuiltIn: Boolean
        get() = path.isNullOrEmpty() && resourcePath.isNullOrEmpty() && title == null

    constructor(info: InstalledSkinInfo) : this(
        token = info.token ?: "",
        name = info.name,
        type = info.type,
        path = info.path ?: info.filePath,
        thumbPath = info.thumbnailPath,
        title = null,
        id = info.themeId,
        diyFlag = info.diyFlag,
        isDiy = info.type == diyType || info.diyFlag == "1",
        resourcePath = info.resourcePath,
        description = info.description,
        state = info.state
    ) {
        isCustomized = info.isCustom
    }

    companion object {
        /** [type] of a skin made in the DIY editor. */
        val diyType: Int = 1

        /** [type] of a skin whose thumbnail carries a badge in the lists. */
        val badgeType: Int = 2
    }
}
