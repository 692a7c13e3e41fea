package com.baidu;

/**
 * Told which tab of the game corpus panel the user picked (1: open the corpus editor, 2: add a
 * record, 3: show the corpus content, 4: show the history).
 */
public interface CorpusTabListener {
    void onTabSelected(int tabType);
}
