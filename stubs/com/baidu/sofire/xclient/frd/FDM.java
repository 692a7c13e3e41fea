/*
 * Stand-in for com.baidu.sofire.xclient.frd.FDM, the device-risk module of Baidu's security SDK
 * ("sofire"), which is not available. The module is never switched on here, so it reports itself
 * disabled.
 */
package com.baidu.sofire.xclient.frd;

/** Stand-in: the security SDK's device-risk module; it is never enabled. */
public final class FDM {

    private FDM() {
    }

    /** Whether the module has been switched on by the SDK's cloud settings: never here. */
    public static boolean isEnable() {
        return false;
    }
}
