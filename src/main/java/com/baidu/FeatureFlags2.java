/*
 * Holds one static flag; ENABLED is parsed from the string "true", so it is always true.
 */
package com.baidu;

public final class FeatureFlags2
{
    public static final boolean ENABLED;
    
    static {
        ENABLED = Boolean.parseBoolean("true");
    }
}
