/*
 * Marker interface that adds nothing to BaseCallback2 and only gives it this name.
 */
package com.baidu;

public interface ServiceBridge extends BaseCallback2 {

}
