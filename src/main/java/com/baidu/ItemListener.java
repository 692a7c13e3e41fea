/*
 * Callback pair: one receives the card list when it changes, the other signals clearing.
 */
package com.baidu;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 项目监听
 */
public interface ItemListener {
    void onItemsChanged(CopyOnWriteArrayList<ContactCardAdapter.CardInfo2> cardInfos);

    void onClear();
}
