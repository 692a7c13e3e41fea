package com.baidu.input.ime.cand.business;

/**
 * The kinds of icon that the server hands out for the candidate bar ({@code conf_type}): a game
 * or a skin. 0 is left for an unset type.
 */
public enum CandDistributeIconTypeEnum {
    GAME(1),
    SKIN(2);

    private final int value;

    CandDistributeIconTypeEnum(int value) {
        this.value = value;
    }

    /**
     * The number that stands for this kind in the server's JSON.
     */
    public int getValue() {
        return value;
    }
}
