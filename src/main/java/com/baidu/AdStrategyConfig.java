/*
 * Holds a strategy list that Gson reads from the JSON key "items", and gives the holder value
 * semantics: equality, hash and text form all depend on that one list alone.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public final class AdStrategyConfig {
    @SerializedName("items")
    public List<StrategyData> items;

    public final List<StrategyData> getItems() {
        return this.items;
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(23916);
        if (this == obj) {
            AppMethodBeat.o(23916);
            return true;
        } else if (!(obj instanceof AdStrategyConfig)) {
            AppMethodBeat.o(23916);
            return false;
        } else {
            AdStrategyConfig adStrategyConfig = (AdStrategyConfig) obj;
            if (!Intrinsics.areEqual(this.items, adStrategyConfig.items)) {
                AppMethodBeat.o(23916);
                return false;
            }
            AppMethodBeat.o(23916);
            return true;
        }
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(23908);
        // equals accepts a null list through Intrinsics.areEqual, but this call throws
        // NullPointerException when items is null, which is what Gson leaves when "items" is
        // absent from the JSON.
        int hashCode = this.items.hashCode();
        AppMethodBeat.o(23908);
        return hashCode;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(23903);
        String str = "AdStrategyConfig(items=" + this.items + ')';
        AppMethodBeat.o(23903);
        return str;
    }
}
