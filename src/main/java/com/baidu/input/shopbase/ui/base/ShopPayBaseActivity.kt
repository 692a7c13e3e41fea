package com.baidu.input.shopbase.ui.base

/** The base of the shop's screens where goods can be bought. */
open class ShopPayBaseActivity : ImeShopBaseActivity()
