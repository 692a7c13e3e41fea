/*
 * Gson data holder for a response with two lists, read from the JSON keys scene_groups and scenes.
 * Equality, hashing and toString cover only these two lists: equals compares them through
 * Preconditions.areEqual, and hashCode combines them as 31 times the first list's hash plus the
 * second's, with a null list counted as 0.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SceneGroupBean {
    @SerializedName("scene_groups")
    public List<SceneGroup> sceneGroups;
    @SerializedName("scenes")
    public List<Scene3> scenes;

    public final List<SceneGroup> getSceneGroups() {
        return this.sceneGroups;
    }

    public final List<Scene3> getScenes() {
        return this.scenes;
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(50793);
        if (this == obj) {
            AppMethodBeat.o(50793);
            return true;
        } else if (!(obj instanceof SceneGroupBean)) {
            AppMethodBeat.o(50793);
            return false;
        } else {
            SceneGroupBean sceneGroupBean = (SceneGroupBean) obj;
            if (!Preconditions.areEqual(this.sceneGroups, sceneGroupBean.sceneGroups)) {
                AppMethodBeat.o(50793);
                return false;
            } else if (!Preconditions.areEqual(this.scenes, sceneGroupBean.scenes)) {
                AppMethodBeat.o(50793);
                return false;
            } else {
                AppMethodBeat.o(50793);
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(50786);
        List<SceneGroup> list = this.sceneGroups;
        int i = 0;
        // Example: with sceneGroups null and scenes hashing to 7, the result is 0 * 31 + 7 = 7;
        // with both lists null it is 0.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        List<Scene3> list2 = this.scenes;
        if (list2 != null) {
            i = list2.hashCode();
        }
        int i2 = hashCode + i;
        AppMethodBeat.o(50786);
        return i2;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(50778);
        String str = "SceneGroupBean(sceneGroups=" + this.sceneGroups + ", scenes=" + this.scenes + ')';
        AppMethodBeat.o(50778);
        return str;
    }
}
