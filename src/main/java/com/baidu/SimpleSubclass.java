/*
 * Declares a subclass of SimpleBase that adds nothing of its own.
 */
package com.baidu;

public class SimpleSubclass extends SimpleBase {
}
