package com.baidu;

/**
 * Told which tab's title heads the list's first visible rows, and the row of its header.
 */
public interface EmotionTitleListener {
    void onTitleClick(String title, int position);
}
