package com.baidu

/** What the skin editor has chosen: a background, a key style, a font, a key animation, a sound. */
data class SkinDiyConfig(
    val background: DiyBackgroundConfig,
    val keyStyle: DiyKeyConfigInfo,
    val font: DiyStyleConfigInfo,
    val animation: DiyAnimationConfigInfo,
    val sound: DiyEffectConfigInfo
)
