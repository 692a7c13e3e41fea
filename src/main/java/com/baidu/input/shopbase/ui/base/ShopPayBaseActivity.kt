package com.baidu.input.shopbase.ui.base

import com.baidu.ModuleManager2
import com.baidu.RewardVideoAdApi

/** The base of the shop's screens where goods can be bought. */
open class ShopPayBaseActivity : ImeShopBaseActivity() {

    /** The reward-video ad module, through which a screen unlocks goods by watching an ad. */
    val rewardVideoController: RewardVideoAdApi
        get() = ModuleManager2.get(RewardVideoAdApi::class.java)
}
