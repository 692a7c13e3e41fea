/*
 * Stand-in for com.baidu.sapi2.shell.result.WebAuthResult of Baidu's passport (sign-in) SDK,
 * which is not available: the result of a web sign-in.
 */
package com.baidu.sapi2.shell.result;

import com.baidu.sapi2.result.SapiResult;

/** Stand-in: result of a web sign-in. */
public class WebAuthResult extends SapiResult {
    /** Kind of the signed-in account; the stand-in's results carry none. */
    public int accountType;
}
