package com.baidu;

/**
 * One key of a layered skin: the text it carries (null when it carries none) and the key areas
 * from which that text can be committed, as bits (bit n for area n).
 */
public class KeyNode {
    /** The text of the key, or null. */
    public String value;
    /** Bit n set: area n commits the value. */
    public int areaMask;

    /** Whether a touch in the given key area commits this key's value. */
    public boolean supports(int area) {
        return area >= 0 && area < 32 && (areaMask & (1 << area)) != 0;
    }
}
