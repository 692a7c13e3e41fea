/*
 * Orders items by the delay of their priority item. Subclasses supply apply and getPriorityItem,
 * and toString gives the class simple name and hex identity.
 */
package com.baidu;

import kotlinx.coroutines.DebugStringsKt;

public abstract class SortableItem {
    public abstract Object apply(Object value);

    public abstract ConsensusHolder<?> getPriorityItem();

    /**
     * Returns true only when both priority items exist and this one's delay is strictly smaller.
     * For example, delays of 5 and 7 give true, while 7 and 7, 9 and 7, or either item being null
     * give false.
     */
    public final boolean isBefore(SortableItem other) {
        ConsensusHolder<?> priorityItem = getPriorityItem();
        if (priorityItem == null) {
            return false;
        }
        ConsensusHolder<?> otherItem = other.getPriorityItem();
        if (otherItem == null) {
            return false;
        }
        if (priorityItem.getDelay() < otherItem.getDelay()) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(DebugStringsKt.getClassSimpleName(this));
        sb.append('@');
        sb.append(DebugStringsKt.getHexAddress(this));
        return sb.toString();
    }
}
