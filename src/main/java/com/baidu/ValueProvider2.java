/*
 * Declares an interface with two int getters, plus a nested holder whose static helpers throw on a
 * null receiver and otherwise return -1.
 */
package com.baidu;

import kotlin.jvm.internal.Intrinsics;

public interface ValueProvider2 {
    int getPrimaryValue();

    int getSecondaryValue();

    final class DefaultValues {
        public static int getDefaultValue(ValueProvider2 thisRef) {
            Intrinsics.checkNotNull(thisRef, "this");
            return -1;
        }

        public static int getFallbackValue(ValueProvider2 thisRef) {
            Intrinsics.checkNotNull(thisRef, "this");
            return -1;
        }
    }
}
