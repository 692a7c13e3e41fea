/*
 * Stand-in for com.baidu.sapi2.dto.RealNameDTO of Baidu's passport (sign-in) SDK, which is not
 * available: parameters of a real-name verification.
 */
package com.baidu.sapi2.dto;

/** Stand-in: parameters of a real-name verification. */
public class RealNameDTO {
    public String bduss;
    public String scene;
}
