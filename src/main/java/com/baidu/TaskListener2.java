/*
 * Adds no methods to BaseCallback2; it only gives that contract a distinct type.
 */
package com.baidu;

public interface TaskListener2 extends BaseCallback2 {
}
