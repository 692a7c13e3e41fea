/*
 * Stand-in for com.baidu.sapi2.SapiAccount of Baidu's passport (sign-in) SDK, which is not
 * available: the signed-in account. The stand-in SDK never signs anyone in, so none is made.
 */
package com.baidu.sapi2;

/** Stand-in: a signed-in account. */
public class SapiAccount {
    public String bduss;
    public String uid;
    public String username;
    public String displayname;
    public String portrait;
}
