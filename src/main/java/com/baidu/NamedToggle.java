/*
 * Holds a name and an enabled flag; the name has a setter, while enabled is set by the constructor
 * or by writing the public field.
 */
package com.baidu;

public class NamedToggle {
    public String name;
    public boolean enabled;

    public NamedToggle(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return this.name;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setName(String name) {
        this.name = name;
    }
}
