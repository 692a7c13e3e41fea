/*
 * Mutable holder for a single public name string with a getter.
 */
package com.baidu;

public class NamedHolder {
    public String name;

    public NamedHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
