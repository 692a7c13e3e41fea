/*
 * Holds a matched string together with its index range, with equality, hashing and text form all
 * based on both fields.
 */
package com.baidu;

import kotlin.ranges.IntRange;

public final class MatchGroup {
    public final String value;
    public final IntRange range;

    public MatchGroup(String value, IntRange range) {
        Preconditions.checkNotNullParameter(value, "value");
        Preconditions.checkNotNullParameter(range, "range");
        this.value = value;
        this.range = range;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the other object must be a MatchGroup
        // whose value and range both compare equal.
        if (this != obj) {
            if (!(obj instanceof MatchGroup)) {
                return false;
            }
            MatchGroup matchGroup = (MatchGroup) obj;
            if (!Preconditions.areEqual((Object) this.value, (Object) matchGroup.value) || !Preconditions.areEqual(this.range, matchGroup.range)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields equals compares, as value hash times 31 plus range hash, so
        // equal groups hash alike.
        return this.value.hashCode() * 31 + this.range.hashCode();
    }

    @Override
    public String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
    }
}
