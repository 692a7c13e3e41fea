/*
 * Stand-in for com.baidu.sapi2.utils.enums.SocialType of Baidu's passport (sign-in) SDK, which is
 * not available: the third-party accounts that a sign-in can go through.
 */
package com.baidu.sapi2.utils.enums;

/** Stand-in: third-party account kinds. */
public enum SocialType {
    UNKNOWN, HUAWEI, HONOR, OPPO, VIVO, XIAOMI
}
