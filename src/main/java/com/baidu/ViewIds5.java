/*
 * Holds a single int constant named view_tree_lifecycle_owner, assigned in a static initializer.
 */
package com.baidu;

public final class ViewIds5 {
    public static final int view_tree_lifecycle_owner;

    static {
        view_tree_lifecycle_owner = 2131365461;
    }
}
