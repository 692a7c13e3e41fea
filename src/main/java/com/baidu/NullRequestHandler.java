package com.baidu;

/**
 * An ItemFactory whose create returns null for every index and break point.
 */
public class NullRequestHandler implements ItemFactory {
    @Override
    public GridLayoutParams create(int i, BreakPoint breakPoint) {
        return null;
    }
}
