/*
 * Abstract base that adds nothing to LifecycleFragmentBase; subclasses inherit its behaviour
 * unchanged.
 */
package com.baidu;

public abstract class BaseModule extends LifecycleFragmentBase {
}
