/*
 * Adds no members to LauncherObserver and only gives implementers a second type to be referred to
 * by.
 */
package com.baidu;

public interface ExtendedListener3 extends LauncherObserver {
}
