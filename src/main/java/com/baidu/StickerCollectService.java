package com.baidu;

/**
 * The shop's entry points that the emotion panels open ({@link ShopNavigator} is the module):
 * the shop's home, its default page, the user's own stickers and emoticons, a page by its url, and
 * the unlock actions of a locked pack.
 */
public interface StickerCollectService {
    /** Unlock action on pack id (first) with the unlock way (second, e.g. "none"). */
    void onAction(String packId, String method);

    /** Starts unlocking pack id (first) named by the second string. */
    void onExtraAction(String packId, String label);

    /** Opens the shop's home page. */
    void openHome();

    /** Opens the shop's default page. */
    void openDefault();

    /** Opens the user's own stickers and emoticons (the collection). */
    void openMyStickers();

    /** Opens the shop page of url. */
    void openUrl(String url);
}
