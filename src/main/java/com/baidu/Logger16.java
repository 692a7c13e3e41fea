/*
 * Single-method callback that receives a level, tag and message.
 */
package com.baidu;

public interface Logger16 {
    void log(int level, String tag, String message);
}
