package com.baidu;

/**
 * A contract for reading, resetting and releasing positioned candidate items.
 */
public interface DataSource2 {
    CandStatus getItemAt(int position);

    EmojiSelectionManager getState();

    void reset();

    void release();

    EmotionViewConfig getSource();
}
