/*
 * A Checkable4 whose canHandle unconditionally reports false.
 */
package com.baidu;

public class AlwaysFalseCheck implements Checkable4 {
    @Override
    public boolean canHandle() {
        return false;
    }
}
