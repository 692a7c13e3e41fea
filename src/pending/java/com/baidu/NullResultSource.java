package com.baidu;

/**
 * Item factory that yields no layout: create always returns null, whatever the index or margin.
 */
public class NullResultSource implements ItemFactory {
    @Override
    public GridLayoutSpec create(int i, GridItemMargin gridItemMargin) {
        return null;
    }
}
