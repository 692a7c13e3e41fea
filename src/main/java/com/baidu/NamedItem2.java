package com.baidu;

/**
 * Passes 5 to the StickyInt constructor; name stays null until assigned.
 */
public class NamedItem2 extends StickyInt {
    public String name;

    public NamedItem2() {
        super(5);
    }

    public String getName() {
        return name;
    }
}
