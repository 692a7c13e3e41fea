package com.baidu;

/**
 * The root of the string helper classes that extend one another ({@link ScreenSizeView},
 * {@link StringBuilderUtilsKt}); it holds no members.
 */
public class BaseScreenSizeView {
}
