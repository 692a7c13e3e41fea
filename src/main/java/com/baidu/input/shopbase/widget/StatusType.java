package com.baidu.input.shopbase.widget;

/**
 * The status of a shop widget, as a StatusProvider holds it.
 */
public class StatusType {
}
