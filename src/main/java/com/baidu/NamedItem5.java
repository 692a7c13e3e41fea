package com.baidu;

/**
 * Implemented by items that expose a name for lookup or display.
 */
public interface NamedItem5 {

    /**
     * Item name
     */
    String getName();
}
