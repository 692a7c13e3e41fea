package com.baidu.input.shop.ui.skin.detail

/**
 * Which page the skin detail screen shows once its skin is loaded: the shop's page of a skin
 * (Remote) or the page of a skin installed on the phone (Local).
 */
enum class ShowFragmentType {
    Remote,
    Local
}
