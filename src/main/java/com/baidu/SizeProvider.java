/*
 * Anything that reports one integer size through getSize.
 */
package com.baidu;

public interface SizeProvider {
    int getSize();
}
