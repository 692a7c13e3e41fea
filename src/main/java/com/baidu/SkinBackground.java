package com.baidu;

/**
 * What the skin's background gives the colour picker: the background bitmap's description
 * (empty when the skin has none) and the colours that the skin sets for the candidate bar and the
 * keys, 0 where it sets none.
 */
public interface SkinBackground {
    /** Description of the background bitmap; null or empty when there is none. */
    String getBitmapInfo();

    int getBackColor();

    int getCandidateBackColor();

    int getKeyColor();

    int getCandidateKeyColor();
}
