package com.baidu;

public interface ItemFactory {
    /**
     * Creates a GridLayoutSpec from an int and a BreakPoint.
     */
    GridLayoutSpec create(int i, BreakPoint breakPoint);
}
