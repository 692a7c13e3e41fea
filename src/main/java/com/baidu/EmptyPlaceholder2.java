package com.baidu;

/**
 * 空实现占位
 */
public class EmptyPlaceholder2 {
}
