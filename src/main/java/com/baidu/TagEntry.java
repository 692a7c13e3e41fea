package com.baidu;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One filter of a logo menu entry: a filter type and the tags that it matches.
 */
public final class TagEntry {
    @SerializedName("type")
    public int type;
    @SerializedName("tags")
    public List<String> tags;

    public final int getType() {
        return this.type;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TagEntry)) {
            return false;
        }
        TagEntry other = (TagEntry) object;
        return this.type == other.type && java.util.Objects.equals(this.tags, other.tags);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.type) * 31 + (this.tags == null ? 0 : this.tags.hashCode());
    }

    @Override
    public String toString() {
        return "TagEntry(type=" + this.type + ", tags=" + this.tags + ')';
    }

    /**
     * The same list read as plain values, as the skin-name filters (types 3 and 4) use it.
     */
    public final List<String> getValues() {
        return this.tags;
    }
}
