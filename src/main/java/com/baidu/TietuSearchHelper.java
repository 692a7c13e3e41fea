package com.baidu;

import com.baidu.input.emotion.data.db.greendao.gen.EmotionBean;

/**
 * What the sticker search's results ({@link TietuSearchAdapter2}) ask of their data: which cell
 * starts a row, the binding of a cell, the send of a sticker and its collect state.
 */
public interface TietuSearchHelper {
    boolean isRowStart(int position);

    void bindItem(TietuSearchAdapter2.TietuViewHolder holder, int position);

    /** The sticker was tapped: it is sent. */
    void handleEmotion(EmotionBean emotion);

    boolean isCollected(EmotionBean emotion);

    /** The preview closed with the sticker collected. */
    void markCollected(EmotionBean emotion);

    /** The preview closed with the sticker not collected. */
    void markCollectFailed(EmotionBean emotion);
}
