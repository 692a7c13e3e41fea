/*
 * Callback that hands over emoji items grouped as a list of lists.
 */
package com.baidu;

import java.util.List;

public interface ItemListCallback extends BaseView2<EmojiPresenter> {
    void onItemListsReady(List<List<EmojiBean>> lists);
}
