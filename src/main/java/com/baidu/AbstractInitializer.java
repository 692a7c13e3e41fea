/*
 * Base class whose constructor calls the subclass's init() on every construction.
 */
package com.baidu;

public abstract class AbstractInitializer {
    public abstract void init();

    public AbstractInitializer() {
        init();
    }
}
