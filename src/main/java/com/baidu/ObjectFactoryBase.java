/*
 * Abstract base whose subclasses supply an ObjectInstance from getProvider.
 */
package com.baidu;

public abstract class ObjectFactoryBase {
    public abstract ObjectInstance getProvider();
}
