package com.baidu;

/**
 * Base of the list helpers ({@link ListUtilsKt}).
 */
public class CollectionUtilsBase {
}
