/*
 * Two no-argument callbacks, one for the start and one for the finish of writing.
 */
package com.baidu;

public interface WriteListener {
    void onFinishWrite();

    void onStartWrite();
}
