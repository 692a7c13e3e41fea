package com.baidu;

/**
 * Item factory that yields no layout: create always returns null, whatever the index or break point.
 */
public class NullResultSource implements ItemFactory {
    @Override
    public GridLayoutParams create(int i, BreakPoint breakPoint) {
        return null;
    }
}
