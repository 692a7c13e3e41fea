package com.baidu;

/**
 * What an {@link ObjectFactoryBase} provides.
 */
public interface ObjectInstance {
}
