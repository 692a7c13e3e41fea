/*
 * Fixes the AbstractAdLoader constructor argument to 1 for every subclass.
 */
package com.baidu;

public abstract class PriorityTaskBase extends AbstractAdLoader {
    public PriorityTaskBase() {
        super(1);
    }
}
