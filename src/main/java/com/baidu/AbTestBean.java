/*
 * Holds experiment data read from JSON: a string list under the "hit_exp" key and a string map
 * under "business". Equality, hashing and the text form are all based on the values of these two
 * fields.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class AbTestBean {
    @SerializedName("hit_exp")
    public List<String> hitExp;
    @SerializedName("business")
    public Map<String, String> business;

    public final Map<String, String> getBusiness() {
        return business;
    }

    public final List<String> getHitExp() {
        return hitExp;
    }

    /**
     * Two beans are equal when both lists and then both maps are equal. The Kotlin null-safe
     * comparison makes a null field equal only to another null field.
     */
    @Override
    public boolean equals(Object other) {
        AppMethodBeat.i(94338);
        if (this == other) {
            AppMethodBeat.o(94338);
            return true;
        }
        if (!(other instanceof AbTestBean)) {
            AppMethodBeat.o(94338);
            return false;
        }
        AbTestBean abTestBean = (AbTestBean) other;
        if (!Intrinsics.areEqual(this.hitExp, abTestBean.hitExp)) {
            AppMethodBeat.o(94338);
            return false;
        }
        if (!Intrinsics.areEqual(business, abTestBean.business)) {
            AppMethodBeat.o(94338);
            return false;
        }
        AppMethodBeat.o(94338);
        return true;
    }

    /**
     * The hash is 31 times the list hash plus the map hash, with 0 for a null field. For example,
     * two null fields give 0, and an empty list with a null map gives 31 * 1 + 0 = 31.
     */
    @Override
    public int hashCode() {
        AppMethodBeat.i(94329);
        int result;
        List<String> list = hitExp;
        int hit_exp = list != null ? list.hashCode() : 0;
        result = hit_exp * 31;
        Map<String, String> map = business;
        int bu = map != null ? map.hashCode() : 0;
        result += bu;
        AppMethodBeat.o(94329);
        return result;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(94317);
        String toBuilder = "ABTestBean(" +
                "hitExp=" + hitExp +
                ", business=" + business +
                ')';
        AppMethodBeat.o(94317);
        return toBuilder;
    }
}
