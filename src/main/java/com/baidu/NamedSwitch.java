/*
 * Holds a switch's name, fixed once built, beside an enabled flag that any caller can change
 * directly.
 */
package com.baidu;

public class NamedSwitch {

    public final String name;
    public boolean enabled;

    public NamedSwitch(String name, int id, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return this.name;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
