package com.baidu;

/**
 * <p>
 * Callback interface for you to implement.
 * </p>
 */

public interface ValueCallback3<E> {
    
    /**
     * <p>
     * Callback method that is invoked with a parameter.
     * </p>
     * 
     */
    void onValue(E value);
}
