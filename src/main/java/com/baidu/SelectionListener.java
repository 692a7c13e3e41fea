/*
 * Notified when a selectable item is added to or removed from a selection.
 */
package com.baidu;

public interface SelectionListener {

    void onItemAdded(SelectableItem item);

    void onItemRemoved(SelectableItem item);
}
