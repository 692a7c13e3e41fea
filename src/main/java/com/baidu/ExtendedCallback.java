/*
 * Marker interface that adds nothing to BaseCallback.
 */
package com.baidu;

public interface ExtendedCallback extends BaseCallback {

}
