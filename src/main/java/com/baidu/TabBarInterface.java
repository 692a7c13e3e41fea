/*
 * Empty interface that declares no methods.
 */
package com.baidu;

public interface TabBarInterface {
}
