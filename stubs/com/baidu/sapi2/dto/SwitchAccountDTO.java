/*
 * Stand-in for com.baidu.sapi2.dto.SwitchAccountDTO of Baidu's passport (sign-in) SDK, which is
 * not available: parameters of an account switch (none are used here).
 */
package com.baidu.sapi2.dto;

/** Stand-in: parameters of an account switch. */
public class SwitchAccountDTO {
}
