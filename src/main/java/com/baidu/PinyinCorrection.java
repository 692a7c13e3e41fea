package com.baidu;

/**
 * One piece of a candidate split at a pinyin correction: the text of the piece, the position of
 * its last character in the whole candidate, and the corrected pinyin (null for the rest piece).
 */
public class PinyinCorrection {
    public String text;
    public int position;
    public String pinyin;
}
