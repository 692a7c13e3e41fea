/*
 * A window-size rule that also carries a set of filters and the Intent to show as a placeholder.
 * The constructor stores toSet(filters). withFilter builds a new rule with one more filter and
 * leaves this rule unchanged, copying the size thresholds read from the superclass. equals and
 * hashCode combine the superclass state with the filters and the intent.
 */
package com.baidu;

import android.content.Intent;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class PlaceholderRule extends WindowSizeRule
{
    public final Set<FilterItem> filters;
    public final Intent placeholderIntent;
    
    public PlaceholderRule(final Set<FilterItem> filters, final Intent placeholderIntent, final int minWidth, final int minSmallestWidth, final float ratio, final int columnCount) {
        super(minWidth, minSmallestWidth, ratio, columnCount);
        // After these checks, filters and placeholderIntent are non-null, which hashCode relies on
        // when it calls their hashCode directly.
        Preconditions4.checkParameterNotNull(filters, "filters");
        Preconditions4.checkParameterNotNull(placeholderIntent, "placeholderIntent");
        this.placeholderIntent = placeholderIntent;
        this.filters = CollectionsKt.toSet(filters);
    }
    
    public final PlaceholderRule withFilter(final FilterItem filterItem) {
        Preconditions4.checkParameterNotNull(filterItem, "filter");
        // The LinkedHashSet keeps the existing filters first, in their order, and ignores a filter
        // that is already present. Adding a duplicate therefore gives a rule equal to this one.
        final Set set = new LinkedHashSet();
        set.addAll(this.filters);
        set.add(filterItem);
        final Set filterSet = CollectionsKt.toSet((Iterable)set);
        // The four size values are read back through getters so that the new rule matches this
        // one.
        final int minWidth = this.getMinWidth();
        final int minSmallestWidth = this.getMinSmallestWidth();
        final float ratio = this.getRatio();
        final int columnCount = this.getColumnCount();
        return new PlaceholderRule(filterSet, this.placeholderIntent, minWidth, minSmallestWidth, ratio, columnCount);
    }
    
    public final Set<FilterItem> getFilters() {
        return this.filters;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaceholderRule)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final Set<FilterItem> filters = this.filters;
        final PlaceholderRule placeholderRule = (PlaceholderRule)o;
        // Filters are compared with set equality, so two rules with the same filters in a
        // different order are equal.
        return Preconditions4.areEqual((Object)filters, (Object)placeholderRule.filters) && Preconditions4.areEqual((Object)this.placeholderIntent, (Object)placeholderRule.placeholderIntent);
    }
    
    public final Intent getPlaceholderIntent() {
        return this.placeholderIntent;
    }
    
    @Override
    public int hashCode() {
        // Combines the superclass hash, the filters and the intent with the multiplier 31,
        // covering the same fields that equals compares.
        return (super.hashCode() * 31 + this.filters.hashCode()) * 31 + this.placeholderIntent.hashCode();
    }
}
