/*
 * Adds no members; it only names a distinct subtype of BaseCallback2.
 */
package com.baidu;

public interface ThemeCallbackListener extends BaseCallback2 {
}
