package com.baidu;

/**
 * A pooled key of a {@link GroupedLinkedMap}: told when the map is done with it, so that it can go
 * back to its pool.
 */
public interface ActionCallback4 {
    void perform();
}
