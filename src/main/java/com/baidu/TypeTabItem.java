/*
 * Event that carries an int type and reports itself as not sticky. TYPE_NAMES holds five labels at
 * indices 1 to 5.
 */
package com.baidu;

public class TypeTabItem implements Event {

    public final int type;

    public static final String[] TYPE_NAMES = {
            "",
            "Web",
            "Image",
            "Emoji",
            "Video",
            "Translate"
    };

    public TypeTabItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean isSticky() {
        return false;
    }
}
