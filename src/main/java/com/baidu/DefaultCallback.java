/*
 * Implements BaseCallback without adding or overriding any members.
 */
package com.baidu;

public class DefaultCallback implements BaseCallback {
}
