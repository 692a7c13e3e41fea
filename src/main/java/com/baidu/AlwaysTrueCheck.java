package com.baidu;

/**
 * A Checkable4 whose canHandle always returns true.
 */
public class AlwaysTrueCheck implements Checkable4 {
    @Override
    public boolean canHandle() {
        return true;
    }
}
