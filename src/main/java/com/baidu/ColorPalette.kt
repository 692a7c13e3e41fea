package com.baidu

/**
 * The colours that the shop gives items without a picture of their own (packs, fonts): a pack's
 * icon and type mark take one, in turn.
 */
object ColorPalette {
    private val primaryColors = intArrayOf(0xFF456FFF.toInt(), 0xFFFF8A3D.toInt(), 0xFF2EB872.toInt(), 0xFFE0488B.toInt())
    private val secondaryColors = intArrayOf(0xFFF2F4FF.toInt(), 0xFFFFF4EC.toInt(), 0xFFEDF9F2.toInt(), 0xFFFCEEF4.toInt())

    /** The strong colours, for items without an icon. */
    fun getPrimaryColors(): IntArray = primaryColors

    /** The light colours, behind an item's icon. */
    fun getSecondaryColors(): IntArray = secondaryColors
}
