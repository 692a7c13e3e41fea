/*
 * Declares one accessor, getName, for objects that expose a name.
 */
package com.baidu;

public interface Nameable {

    String getName();
}
