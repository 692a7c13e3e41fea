/*
 * Stand-in for com.baidu.sapi2.utils.enums.UIOrientation of Baidu's SAPI account (pass) SDK, which
 * is not available here: the orientations that the SDK's login screens may take.
 */
package com.baidu.sapi2.utils.enums;

/**
 * How the account SDK's screens turn: with the device, or held upright.
 */
public enum UIOrientation {
    /** Follow the device as the user turns it. */
    SCREEN_ORIENTATION_USER,
    /** Stay upright. */
    SCREEN_ORIENTATION_PORTRAIT
}
