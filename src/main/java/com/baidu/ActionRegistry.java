/*
 * Keeps one shared, mutable list of StorageAccess entries, and tests whether a name equals "open"
 * ignoring case, giving false for null.
 */
package com.baidu;

import kotlin.text.StringsKt;
import java.util.ArrayList;
import java.util.List;

public final class ActionRegistry {
    public static final List<StorageAccess> registry = new ArrayList<>();

    public static final List<StorageAccess> getRegistry() {
        return registry;
    }

    public static final boolean isOpenAction(String pkgName) {
        if (pkgName != null) {
            return StringsKt.equals(pkgName, "open", true);
        }
        return false;
    }

}
