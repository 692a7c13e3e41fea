/*
 * Wraps a non-empty string id and, on Android Q and above, a platform LocusId built from it; on
 * earlier versions locusId is null. Equality and hashing use only the id. toString shows just the
 * id's length, such as LocusIdCompat[5_chars] for a five-character id.
 */
package com.baidu;

import android.content.LocusId;
import android.os.Build;

public final class LocusIdCompat {
    public final String id;
    public final LocusId locusId;

    public LocusIdCompat(String id) {
        // Null and empty ids are both rejected here, so id is non-null after construction.
        androidx.core.util.Preconditions.checkArgument(!android.text.TextUtils.isEmpty(id), "id cannot be empty");
        this.id = id;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.locusId = LocusIdApi.createLocusId(id);
        } else {
            this.locusId = null;
        }
    }

    public String getId() {
        return id;
    }

    public final String describeLength() {
        return id.length() + "_chars";
    }

    public LocusId getLocusId() {
        return locusId;
    }

    /**
     * Keeps the LocusId constructor, which exists only from Q onward, in a separate class reached
     * only after the version check.
     */
    public static class LocusIdApi {

        public static LocusId createLocusId(String id) {
            return new LocusId(id);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LocusIdCompat that = (LocusIdCompat) obj;
        if (id == null) {
            return that.id == null;
        }
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (id == null ? 0 : id.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "LocusIdCompat[" + describeLength() + "]";
    }
}
