package com.baidu.input.ime.cloudinput.manage;

/**
 * Whether a sug ad request won or lost the competition against the other platform's ad.
 */
public enum Compete {
    Win,
    Fail
}
