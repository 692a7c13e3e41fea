/*
 * Event carrying a public name, null until assigned; passes 5 to StickyInt.
 */
package com.baidu;

public class SceneClickEvent extends StickyInt {
    public String name;

    public SceneClickEvent() {
        super(5);
    }

    public String getName() {
        return name;
    }
}
