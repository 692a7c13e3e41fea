package com.baidu;

/**
 * The log provider that {@link ObjectProvider} supplies.
 */
public class CCLogProvider implements ObjectItem {
}
