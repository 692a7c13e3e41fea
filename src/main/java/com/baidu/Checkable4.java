/*
 * Lets an object report through canHandle() whether it can handle a case.
 */
package com.baidu;

public interface Checkable4 {
    boolean canHandle();
}
