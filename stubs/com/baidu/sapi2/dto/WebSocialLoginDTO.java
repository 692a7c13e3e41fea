/*
 * Stand-in for com.baidu.sapi2.dto.WebSocialLoginDTO of Baidu's passport (sign-in) SDK, which is
 * not available: parameters of a third-party sign-in.
 */
package com.baidu.sapi2.dto;

import com.baidu.sapi2.utils.enums.SocialType;

/** Stand-in: which third-party account to sign in with. */
public class WebSocialLoginDTO {
    public SocialType socialType = SocialType.UNKNOWN;
}
