/*
 * Holds only a name; the constructor ignores its id and time arguments.
 */
package com.baidu;

public class NamedEntry {

    public String name;

    public NamedEntry(String id, String name, long start, long end) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
