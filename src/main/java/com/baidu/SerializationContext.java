/*
 * Empty interface that declares no methods or constants.
 */
package com.baidu;

public interface SerializationContext {}
