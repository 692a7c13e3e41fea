/*
 * Holds one global switch in a public static field and exposes it through isEnabled().
 */
package com.baidu;

@Deprecated
public class DeprecatedFlags {
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
