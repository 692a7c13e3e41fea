/*
 * Value object for a blacklist entry that pairs a list of package names with a scene id, mapped
 * from JSON keys through `@JsonKey`. Equality, hashing and `toString` are all derived from these
 * two fields, so two entries with equal package lists and the same scene id count as the same.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public final class BlacklistBean {
    @JsonKey("packages")
    public List<String> packages;
    @JsonKey("scene_id")
    public int sceneId;

    @Override
    public boolean equals(Object obj) {
        // Each return path calls `AppMethodBeat.o` with the same number given to `i` on entry, so
        // the two calls stay paired.
        AppMethodBeat.i(114915);
        boolean z = true;
        if (this != obj) {
            if (obj instanceof BlacklistBean) {
                BlacklistBean blacklistBean = (BlacklistBean) obj;
                // Packages are compared through `Preconditions4.areEqual`, while scene ids are
                // compared as plain ints.
                if (!Preconditions4.areEqual(this.packages, blacklistBean.packages) || this.sceneId != blacklistBean.sceneId) {
                    z = false;
                }
            } else {
                z = false;
            }
        }
        AppMethodBeat.o(114915);
        return z;
    }

    public final List<String> getPackages() {
        return this.packages;
    }

    public final int getSceneId() {
        return this.sceneId;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(114908);
        List<String> list = this.packages;
        // A null package list adds 0, so null packages with scene 5 hash to 5, and a list with
        // hash h with scene 3 gives 31h+3.
        int hashCode = ((list != null ? list.hashCode() : 0) * 31) + this.sceneId;
        AppMethodBeat.o(114908);
        return hashCode;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(114899);
        String str = "BlacklistBean(packages=" + this.packages + ", scene_id=" + this.sceneId + ")";
        AppMethodBeat.o(114899);
        return str;
    }
}
