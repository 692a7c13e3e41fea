package com.baidu;

/**
 * Makes the instance that a provider stands for, each time it is asked.
 */
public interface InstanceSupplier {
    Object get();
}
