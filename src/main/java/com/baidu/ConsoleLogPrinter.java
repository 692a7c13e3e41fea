package com.baidu;

/**
 * The printer that writes to the process console.
 */
public class ConsoleLogPrinter implements LogPrinter {
}
