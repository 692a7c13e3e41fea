/*
 * Declares nothing itself; it only names a subtype of BaseCallback2.
 */
package com.baidu;

public abstract interface ThemeHolder2 extends BaseCallback2
{
}
