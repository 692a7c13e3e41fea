/*
 * Joins TypeSwitchListener and ViewProvider into one type and adds no members of its own.
 */
package com.baidu;

public interface ExtendedApi extends TypeSwitchListener, ViewProvider {
}
