/*
 * Abstract source of a long value, exposed as an elapsed-time reading.
 */
package com.baidu;

public abstract class LongProvider {
   public abstract long getElapsedTime();
}
