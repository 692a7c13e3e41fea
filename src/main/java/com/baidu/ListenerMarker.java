/*
 * Marks AdLoadResult types as listeners, adding no members.
 */
package com.baidu;

public interface ListenerMarker extends AdLoadResult{
}
