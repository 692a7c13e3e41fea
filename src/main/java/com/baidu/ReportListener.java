/*
 * Adds no methods to BaseCallback2; it only gives that contract a distinct type.
 */
package com.baidu;

public interface ReportListener extends BaseCallback2 {
}
