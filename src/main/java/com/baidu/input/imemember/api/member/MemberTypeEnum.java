package com.baidu.input.imemember.api.member;

/** The kinds of membership a user holds: none, VIP or super VIP. */
public enum MemberTypeEnum {
    NORMAL,
    VIP,
    SVIP
}
