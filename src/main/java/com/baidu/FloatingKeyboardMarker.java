/*
 * Empty marker interface: it declares no methods, so implementers gain no behavior from it.
 */
package com.baidu;

public interface FloatingKeyboardMarker {
}
