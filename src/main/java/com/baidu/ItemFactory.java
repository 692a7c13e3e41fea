package com.baidu;

public interface ItemFactory {
    /**
     * Creates the GridLayoutParams from an int and a BreakPoint.
     */
    GridLayoutParams create(int i, BreakPoint breakPoint);
}
