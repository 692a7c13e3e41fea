package com.baidu.input.shop.ui.skin;

/**
 * The skin tab's home, which a customizer may choose over the skin shop
 * ({@code ImeCustomizer.isSkinHomeEnabled}): the skin shop's page, the search bar and the user's
 * skins over the shop's skins.
 */
public class SkinHomeShopFragment extends SkinShopFragment {
}
