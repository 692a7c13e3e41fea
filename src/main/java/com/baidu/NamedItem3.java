/*
 * Items that expose a name and a readiness flag; Defaults supplies an empty name.
 */
package com.baidu;

public interface NamedItem3 {
    String getName();

    boolean isReady();

    final class Defaults {
        public static String getDefaultName(NamedItem3 _this) {
            return "";
        }
    }
}
