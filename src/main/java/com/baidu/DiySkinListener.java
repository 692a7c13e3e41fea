/*
 * Declares an interface that extends BaseListener and adds no methods of its own.
 */
package com.baidu;

public interface DiySkinListener extends BaseListener {
}
