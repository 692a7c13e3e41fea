/*
 * Gson-mapped scene group whose group_type, id and scene_ids keys fill the three fields; equals,
 * hashCode and toString all cover those same three fields.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public final class SceneGroup {
    @SerializedName("group_type")
    public int groupType;
    @SerializedName("id")
    public int id;
    @SerializedName("scene_ids")
    public List<Integer> sceneIds;

    public final int getId() {
        return this.id;
    }

    public final List<Integer> getSceneIds() {
        return this.sceneIds;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z;
        AppMethodBeat.i(50938);
        if (this == obj) {
            AppMethodBeat.o(50938);
            return true;
        } else if (!(obj instanceof SceneGroup)) {
            AppMethodBeat.o(50938);
            return false;
        } else {
            SceneGroup sceneGroup = (SceneGroup) obj;
            if (this.groupType != sceneGroup.groupType) {
                AppMethodBeat.o(50938);
                return false;
            } else if (this.id != sceneGroup.id) {
                AppMethodBeat.o(50938);
                return false;
            } else {
                // Reached only when both ints match; the lists are then compared through
                // Preconditions4.areEqual.
                z = Preconditions4.areEqual(this.sceneIds, sceneGroup.sceneIds);
                AppMethodBeat.o(50938);
                if (z) {
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(50931);
        // Folds the fields with multiplier 31: groupType 1, id 2 and a null list give (1*31 +
        // 2)*31 + 0 = 1023. A null list adds 0 instead of throwing.
        int hashCode = ((Integer.hashCode(this.groupType) * 31) + Integer.hashCode(this.id)) * 31;
        List<Integer> list = this.sceneIds;
        int hashCode2 = hashCode + (list == null ? 0 : list.hashCode());
        AppMethodBeat.o(50931);
        return hashCode2;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(50921);
        // sceneIds prints through the list's own toString, or as null when it is absent.
        String str = "SceneGroup(groupType=" + this.groupType + ", id=" + this.id + ", sceneIds=" + this.sceneIds + ")";
        AppMethodBeat.o(50921);
        return str;
    }
}
