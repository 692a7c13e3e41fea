/*
 * Fixed fallback member state with no fields: level 0, normal member type, expire time 0, and no
 * privilege for any argument.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.imemember.api.member.MemberTypeEnum;
import com.baidu.input.imemember.api.privilege.PrivilegeEnum;

public final class DefaultMemberState implements MemberInfoProvider {
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public MemberTypeEnum getMemberType() {
        return MemberTypeEnum.NORMAL;
    }

    @Override
    public Long getExpireTime() {
        AppMethodBeat.i(135104);
        long j = 0;
        // Boxed zero, so callers unboxing the result never get null.
        Long valueOf = Long.valueOf(j);
        AppMethodBeat.o(135104);
        return valueOf;
    }

    @Override
    public boolean hasPrivilege(PrivilegeEnum privilegeEnum) {
        AppMethodBeat.i(135105);
        AppMethodBeat.o(135105);
        return false;
    }
}
