package com.baidu;

import com.baidu.input.imemember.api.privilege.PrivilegeEnum;

/**
 * The membership module, as looked up with {@code ServiceLocator2.get(MemberApi.class)}: it tells
 * which privileges the signed-in member holds.
 */
public interface MemberApi {
    /** The checker of the current member's privileges. */
    PrivilegeChecker getPrivilegeChecker();

    /** Answers whether the current member holds a privilege. */
    interface PrivilegeChecker {
        /** Whether the current member holds this privilege; false when not signed in. */
        boolean hasPrivilege(PrivilegeEnum privilege);
    }
}
