/*
 * Base for handlers run against a DatabaseWrapper, with public flags and priority.
 */
package com.baidu;

public abstract class MessageHandler {
    public abstract void handle(DatabaseWrapper wrapper);

    public int flags;
    public int priority;
}
