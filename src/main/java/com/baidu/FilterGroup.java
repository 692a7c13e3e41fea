/*
 * Immutable value pairing a set of FilterItems with an inverted flag. Equality and hashing use
 * both parts. withFilter never changes this group: it returns a new group with the item added and
 * the same flag.
 */
package com.baidu;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class FilterGroup extends BaseWindowConfig {
    public final Set<FilterItem> filters;
    public final boolean inverted;

    public final boolean isInverted() {
        return this.inverted;
    }

    public FilterGroup(Set<FilterItem> set, boolean z) {
        super();
        Preconditions4.checkNotNull(set, "filters");
        this.inverted = z;
        // The set is copied through toSet, so later changes to the caller's set do not reach this
        // group.
        this.filters = CollectionsKt.toSet(set);
    }

    public final Set<FilterItem> getFilters() {
        return this.filters;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterGroup)) {
            return false;
        }
        // Sets compare by content, so two groups built with the same items in different orders are
        // equal.
        if (!Preconditions4.areEqual(this.filters, ((FilterGroup) obj).filters) || this.inverted != ((FilterGroup) obj).inverted) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash uses the same two parts as equals, which keeps both consistent when groups are
        // used as keys.
        return (this.filters.hashCode() * 31) + Boolean.hashCode(this.inverted);
    }

    public final FilterGroup withFilter(FilterItem filterItem) {
        Preconditions4.checkNotNull(filterItem, "filter");
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        linkedHashSet.addAll(this.filters);
        // Adding an item that is already present changes nothing, so the new group equals the old
        // one. A LinkedHashSet keeps the existing items in their order.
        linkedHashSet.add(filterItem);
        return new FilterGroup(CollectionsKt.toSet(linkedHashSet), this.inverted);
    }
}
