package com.baidu;

/**
 * Where a tagged object's log lines go.
 */
public interface LogPrinter {
}
