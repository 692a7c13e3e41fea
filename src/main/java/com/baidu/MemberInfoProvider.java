package com.baidu;

import com.baidu.input.imemember.api.member.MemberTypeEnum;
import com.baidu.input.imemember.api.privilege.PrivilegeEnum;

/** The user's membership as the member module knows it. */
public interface MemberInfoProvider {
    int getLevel();

    MemberTypeEnum getMemberType();

    Long getExpireTime();

    boolean hasPrivilege(PrivilegeEnum privilege);
}
