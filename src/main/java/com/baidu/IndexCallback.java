/*
 * Callback with one method that receives an integer index when it changes.
 */
package com.baidu;

public interface IndexCallback extends ChannelSpec {
    void onIndexChanged(int index);
}
