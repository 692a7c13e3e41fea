package com.baidu;

/**
 * The instance that {@link ObjectFactory2} provides.
 */
public class ObjectInstanceImpl implements ObjectInstance {
}
