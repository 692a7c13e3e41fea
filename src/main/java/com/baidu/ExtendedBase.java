/*
 * Empty subclass that adds nothing to what StringBuilderUtilsKt provides.
 */
package com.baidu;

public class ExtendedBase extends StringBuilderUtilsKt {
}
