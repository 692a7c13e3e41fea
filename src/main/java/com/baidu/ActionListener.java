/*
 * A Listener4 subtype that declares no members of its own.
 */
package com.baidu;

public interface ActionListener extends Listener4 {
}
