package com.baidu.input.shop.repository.skin.model

/**
 * The pages of the skin editor, each under its key in the option list ("background", "key",
 * "font", "animation", "sound").
 */
enum class SkinDiyOptionCategory(val key: String) {
    BACKGROUND("background"),
    KEY("key"),
    FONT("font"),
    ANIMATION("animation"),
    SOUND("sound");

    companion object {
        /** The category of a key of the option list; an unknown key reads as the background. */
        @JvmStatic
        fun fromKey(key: String): SkinDiyOptionCategory =
            values().firstOrNull { it.key == key } ?: BACKGROUND
    }
}
