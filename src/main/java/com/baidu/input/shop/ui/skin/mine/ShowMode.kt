package com.baidu.input.shop.ui.skin.mine

/**
 * How the "my skins" lists show their items: plainly, or with check boxes for picking skins to
 * delete or share.
 */
enum class ShowMode {
    Normal,
    Select
}
