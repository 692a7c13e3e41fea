package com.baidu;

/**
 * Combines RegistryModule and ContextCallback.
 */
@Deprecated
public interface LegacyCompat extends RegistryModule, ContextCallback {
}
