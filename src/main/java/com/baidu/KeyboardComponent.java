/*
 * Declares no members of its own; it only extends Marker26.
 */
package com.baidu;

public interface KeyboardComponent extends Marker26 {
}
