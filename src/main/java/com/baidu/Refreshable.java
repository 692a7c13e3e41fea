/*
 * Declares a single no-argument refresh() callback for implementers.
 */
package com.baidu;

public interface Refreshable {
    public void refresh();
}
