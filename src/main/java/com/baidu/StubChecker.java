package com.baidu;

/**
 * Exposes one boolean availability check, isAvailable, that takes no arguments.
 */
public class StubChecker {

    public boolean isAvailable(){
        throw null;
    }
}
