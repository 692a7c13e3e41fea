/*
 * Stand-in for the membership (paid VIP) service, a billing and sign-in service that the build
 * cannot have: no member is signed in, so no privilege is held.
 */
package com.baidu;

public class MemberService extends AppStateHolder implements MemberApi {
    private final PrivilegeChecker checker = privilege -> false;

    @Override
    public PrivilegeChecker getPrivilegeChecker() {
        return checker;
    }
}
