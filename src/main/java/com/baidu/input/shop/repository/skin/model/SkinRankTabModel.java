/*
 * Immutable value holding one rank tab's numeric id and non-null name, with equality, hashing and
 * text form all built from those two fields. Its constructor parameters carry the JSON keys "id"
 * and "name". The class is marked for a generated Moshi adapter, so SkinRankTabModelJsonAdapter
 * builds instances from JSON and writes them back.
 */
package com.baidu.input.shop.repository.skin.model;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;

/**
 * 皮肤榜单tab模型
 *
 */
@JsonClass(generateAdapter = true)
public final class SkinRankTabModel {
    public final int id;

    public final String name;

    public SkinRankTabModel(@Json(name = "id") int i, @Json(name = "name") String str) {
        // Rejects a null name up front, which lets hashCode call name.hashCode() without its own
        // null check.
        Intrinsics.checkNotNullParameter(str, "name");
        AppMethodBeat.i(59537);
        this.id = i;
        this.name = str;
        AppMethodBeat.o(59537);
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns a new instance built from the given values and leaves this one unchanged, since both
     * fields are final.
     */
    public final SkinRankTabModel copy(@Json(name = "id") int i, @Json(name = "name") String str) {
        AppMethodBeat.i(59548);
        Intrinsics.checkNotNullParameter(str, "name");
        SkinRankTabModel skinRankTab = new SkinRankTabModel(i, str);
        AppMethodBeat.o(59548);
        return skinRankTab;
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(59573);
        if (this == obj) {
            AppMethodBeat.o(59573);
            return true;
        }
        if (!(obj instanceof SkinRankTabModel)) {
            AppMethodBeat.o(59573);
            return false;
        }
        SkinRankTabModel skinRankTab = (SkinRankTabModel) obj;
        if (this.id != skinRankTab.id) {
            AppMethodBeat.o(59573);
            return false;
        }
        boolean namesEqual = Intrinsics.areEqual((Object) this.name, (Object) skinRankTab.name);
        AppMethodBeat.o(59573);
        if (!namesEqual) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(59563);
        // Combines id first, then name; for example, id 3 and name "a" give 3 * 31 + 97 = 190.
        // Equal objects hash alike because equals compares exactly these two fields.
        int hashCode = (Integer.hashCode(this.id) * 31) + this.name.hashCode();
        AppMethodBeat.o(59563);
        return hashCode;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(59556);
        String sb = new StringBuilder(30).append("SkinRankTabModel(id=").append(this.id).append(", name=").append(this.name).append(')').toString();
        AppMethodBeat.o(59556);
        return sb;
    }
}
