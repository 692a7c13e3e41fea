/*
 * Declares an empty final utility class with no members.
 */
package com.baidu;

public final class ViewUtils2 {}
