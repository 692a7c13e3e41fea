/*
 * Adds no members; it joins TypeSwitchListener and ViewProvider into one type.
 */
package com.baidu;

public interface ThemeResourceProvider extends TypeSwitchListener, ViewProvider {
}
