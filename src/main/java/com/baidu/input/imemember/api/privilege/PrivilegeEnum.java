package com.baidu.input.imemember.api.privilege;

/** The privileges that a membership can give. */
public enum PrivilegeEnum {
    /** No ads are shown (also no reward-video prompt for an expired skin). */
    ADS_FREE
}
