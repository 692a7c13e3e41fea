/*
 * Immutable WindowSizeRule that adds a set of RuleFilters and three flags. withFilter returns a
 * copy with one more filter and leaves this instance unchanged. equals and hashCode build on the
 * superclass versions, so two options are equal only when their window-size values, filters and
 * flags all match.
 */
package com.baidu;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class FilterOptions extends WindowSizeRule {
    public final boolean enabled;
    public final Set<RuleFilter> filters;
    public final boolean reversed;
    public final boolean smoothed;

    /**
     * The filter set is copied, so later changes to the caller's set do not affect this instance;
     * the four trailing values go to WindowSizeRule.
     */
    public FilterOptions(Set<RuleFilter> set, boolean z, boolean z2, boolean z3, int i, int i2, float f, int i3) {
        super(i, i2, f, i3);
        Preconditions4.checkParameterNotNull(set, "filters");
        this.enabled = z;
        this.reversed = z2;
        this.smoothed = z3;
        this.filters = CollectionsKt.toSet(set);
    }

    public final FilterOptions withFilter(RuleFilter filter) {
        Preconditions4.checkParameterNotNull(filter, "filter");
        // A LinkedHashSet keeps the existing order and appends the new filter last. A filter
        // already present leaves the set unchanged, but a new instance is still returned.
        Set linkedHashSet = new LinkedHashSet();
        linkedHashSet.addAll(this.filters);
        linkedHashSet.add(filter);
        return new FilterOptions(CollectionsKt.toSet(linkedHashSet), this.enabled, this.reversed, this.smoothed, getMinWidth(), getMinSmallestWidth(), getRatio(), getColumnCount());
    }

    public final Set<RuleFilter> getFilters() {
        return this.filters;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isReversed() {
        return this.reversed;
    }

    public final boolean isSmoothed() {
        return this.smoothed;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterOptions) || !super.equals(obj)) {
            return false;
        }
        if (!Preconditions4.areEqual((Object) this.filters, (Object) ((FilterOptions) obj).filters)) {
            return false;
        }
        if (this.enabled != ((FilterOptions) obj).enabled) {
            return false;
        }
        if (this.reversed != ((FilterOptions) obj).reversed) {
            return false;
        }
        if (this.smoothed != ((FilterOptions) obj).smoothed) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the fields with the multiplier 31, in the same order equals checks them, so
        // equal options give equal hashes.
        return (((((((super.hashCode() * 31) + this.filters.hashCode()) * 31) + Boolean.hashCode(this.enabled)) * 31) + Boolean.hashCode(this.reversed)) * 31) + Boolean.hashCode(this.smoothed);
    }
}
