/*
 * One shared instance whose toString returns the text kotlin.Unit.
 */
package com.baidu;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
