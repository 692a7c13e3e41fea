/*
 * Holds the display names of eight input modes in fixed order.
 */
package com.baidu;

public class InputModeNames {
    public static final String[] modeNames = {"拼音", "英文", "手写", "五笔", "笔画", "语音", "仓颉", "注音"};
}
