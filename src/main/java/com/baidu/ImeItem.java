package com.baidu;

/**
 * One entry of an ImeDataSource, which formats it for display.
 */
public interface ImeItem {
}
