package com.baidu;

/**
 * The data of the sticker search's result list ({@link TietuSearchAdapter}): how many results a
 * request type holds and the binding of one.
 */
public interface TietuSearchBinder extends TietuSearchHelper {
    int getCount(int requestType);

    void bindViewHolder(TietuSearchAdapter2.TietuViewHolder holder, int position);
}
