/*
 * Stand-in for com.baidu.sapi2.shell.response.SapiResponse, the response base of Baidu's
 * passport (sign-in) SDK, which is not available.
 */
package com.baidu.sapi2.shell.response;

/** Stand-in: a sign-in SDK response; carries nothing here. */
public class SapiResponse {
}
