package com.baidu.input.shop.ui.imageeditor

/** The picture that the editor gives back: the cut-out part, its mask, its blur and whether it moves. */
class ImageEditorResult(
    private val clipPath: String,
    private val maskPath: String = "",
    private val ambiguityValue: Int = 0,
    private val isGif: Boolean = false
) {
    fun clipPath(): String = clipPath

    fun maskPath(): String = maskPath

    fun ambiguityValue(): Int = ambiguityValue

    fun isGif(): Boolean = isGif
}
