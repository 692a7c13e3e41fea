/*
 * Holds integer resource identifiers as static constants for lookup elsewhere.
 */
package com.baidu;

public final class SrlResourceIds {
    public static final int srl_component_falsify = 2131889609;
    public static final int srl_content_empty;

    static {
        srl_content_empty = 2131889610;
    }
}
