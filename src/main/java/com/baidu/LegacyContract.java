/*
 * Deprecated marker interface adding nothing beyond LifecycleStateObserver's members.
 */
package com.baidu;

@Deprecated
public interface LegacyContract extends LifecycleStateObserver
{
}
