/*
 * Holds one scene read from JSON, with each field bound to a key through Gson's SerializedName,
 * plus getters and value equality. equals and hashCode cover the same nine fields, so two scenes
 * that compare equal also hash alike, and toString prints all nine. Each of the three overrides
 * opens with AppMethodBeat.i and closes with AppMethodBeat.o, using one id per method. The getters
 * expose every field except exctrs.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Scene3 {

    /**
     * A list field is null and an int field is 0 until Gson assigns it. equals, hashCode and
     * toString all accept null lists.
     */
    @SerializedName("app_names")
    public List<String> appNames;
    @SerializedName("ctrids")
    public List<Integer> ctrids;
    /**
     * With Object as the element type, Gson picks the Java types for the JSON values itself. No
     * getter in this class returns this list.
     */
    @SerializedName("exctrs")
    public List<Object> exctrs;
    @SerializedName("exinfo")
    public List<ExInfo> exInfo;
    @SerializedName("preset_words")
    public List<String> presetWords;
    @SerializedName("scene_id")
    public int sceneId;
    @SerializedName("screen_orientation")
    public int screenOrientation;
    @SerializedName("verify_preset_word")
    public int verifyPresetWord;
    @SerializedName("verify_type")
    public int verifyType;

    public final List<String> getAppNames() {
        return this.appNames;
    }

    /**
     * Returns the ctrids list.
     */
    public final List<Integer> getContextIds() {
        return this.ctrids;
    }

    public final List<ExInfo> getExInfos() {
        return this.exInfo;
    }

    public final List<String> getPresetWords() {
        return this.presetWords;
    }

    public final int getSceneId() {
        return this.sceneId;
    }

    public final int getScreenOrientation() {
        return this.screenOrientation;
    }

    public final int getVerifyPresetWord() {
        return this.verifyPresetWord;
    }

    public final int getVerifyType() {
        return this.verifyType;
    }

    /**
     * Compares all nine fields: lists through Preconditions.areEqual, ints by value. Every exit
     * calls AppMethodBeat.o with the id passed to i at entry, so a new early return must do the
     * same.
     */
    @Override
    public boolean equals(Object n) {
        AppMethodBeat.i(51173);
        if (this == n) {
            AppMethodBeat.o(51173);
            return true;
        }
        if (!(n instanceof Scene3)) {
            AppMethodBeat.o(51173);
            return false;
        }
        Scene3 n2 = (Scene3)n;
        if (!Preconditions.areEqual(this.appNames, n2.appNames)) {
            AppMethodBeat.o(51173);
            return false;
        }
        if (!Preconditions.areEqual(this.ctrids, n2.ctrids)) {
            AppMethodBeat.o(51173);
            return false;
        }
        if (!Preconditions.areEqual(this.exctrs, n2.exctrs)) {
            AppMethodBeat.o(51173);
            return false;
        }
        if (!Preconditions.areEqual(this.exInfo, n2.exInfo)) {
            AppMethodBeat.o(51173);
            return false;
        }
        if (!Preconditions.areEqual(this.presetWords, n2.presetWords)) {
            AppMethodBeat.o(51173);
            return false;
        }
        if (this.sceneId != n2.sceneId) {
            AppMethodBeat.o(51173);
            return false;
        }
        if (this.screenOrientation != n2.screenOrientation) {
            AppMethodBeat.o(51173);
            return false;
        }
        if (this.verifyPresetWord != n2.verifyPresetWord) {
            AppMethodBeat.o(51173);
            return false;
        }
        // The last field is read into locals so AppMethodBeat.o can run before the comparison
        // result is returned.
        int type = this.verifyType;
        final int n3 = n2.verifyType;
        AppMethodBeat.o(51173);
        return type == n3;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(51154);
        // n holds the presetWords hash. It stays 0 when that list is null, the same value the
        // other null lists get.
        int n = 0;
        int hashCode;
        if (this.appNames == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.appNames.hashCode();
        }
        int hashCode2;
        if (this.ctrids == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = this.ctrids.hashCode();
        }
        int hashCode3;
        if (this.exctrs == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = this.exctrs.hashCode();
        }
        int hashCode4;
        if (this.exInfo == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = this.exInfo.hashCode();
        }
        final List<String> words = this.presetWords;
        if (words != null) {
            n = words.hashCode();
        }
        // Folds the five list hashes with multiplier 31. For example, hashes 1, 0, 0, 0, 0 give
        // 31^4 = 923521.
        final int n2 = (((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + n;
        final int sceneIdHash = Integer.hashCode(this.sceneId);
        final int orientationHash = Integer.hashCode(this.screenOrientation);
        final int presetWordHash = Integer.hashCode(this.verifyPresetWord);
        final int typeHash = Integer.hashCode(this.verifyType);
        AppMethodBeat.o(51154);
        // Continues the same fold over the four ints. Integer.hashCode returns the int itself, and
        // any overflow simply wraps.
        return (((n2 * 31 + sceneIdHash) * 31 + orientationHash) * 31 + presetWordHash) * 31 + typeHash;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(51135);
        final StringBuilder sb = new StringBuilder();
        // The text starts with "Scene(", not the class name. Lists print through their own
        // toString, and a null list prints as "null".
        sb.append("Scene(appNames=");
        sb.append(this.appNames);
        sb.append(", ctrids=");
        sb.append(this.ctrids);
        sb.append(", exctrs=");
        sb.append(this.exctrs);
        sb.append(", exInfo=");
        sb.append(this.exInfo);
        sb.append(", presetWords=");
        sb.append(this.presetWords);
        sb.append(", sceneId=");
        sb.append(this.sceneId);
        sb.append(", screenOrientation=");
        sb.append(this.screenOrientation);
        sb.append(", verifyPresetWord=");
        sb.append(this.verifyPresetWord);
        sb.append(", verifyType=");
        sb.append(this.verifyType);
        sb.append(')');
        final String string = sb.toString();
        AppMethodBeat.o(51135);
        return string;
    }
}
