/*
 * Callback contract for reporting an event by category, label and index.
 */
package com.baidu;

public interface EventCallback3 {
    void report(String category, String label, int idx);
}
