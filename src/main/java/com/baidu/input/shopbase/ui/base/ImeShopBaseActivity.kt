package com.baidu.input.shopbase.ui.base

import androidx.appcompat.app.AppCompatActivity

/** The base of the shop's screens (skins, fonts, stickers, goods). */
open class ImeShopBaseActivity : AppCompatActivity()
