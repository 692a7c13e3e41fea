package com.baidu.input.shop

/**
 * The server's switches of the shop's ad slots. No ad is served here: every slot is off.
 */
object ShopAdSwitches {
    class Slot(private val enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }

    /** The ad slot under the skin editor's preview. */
    fun getSkinDiyConfig(): Slot = Slot(false)
}
