/*
 * Empty abstract generic base class that declares no fields or methods.
 */
package com.baidu;

public abstract class GenericHolder<T> {
}
