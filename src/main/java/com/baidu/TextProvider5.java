package com.baidu;

/**
 * Gives the text that the fast scroll bar's popup shows for a list position (for example the
 * section letter of the item there).
 */
public interface TextProvider5 {
    CharSequence getText(int position);
}
