/*
 * Wraps a single required string, type, for JSON mapping by Moshi; the constructor throws on null,
 * so every instance holds a value.
 */
package com.baidu.input.shop.repository.skin.model;

import com.baidu.JsonClass;
import com.baidu.Preconditions;
import com.baidu.flywheel.trace.core.AppMethodBeat;

@JsonClass(generateAdapter = true)
public final class SkinDiyShareType {
    public final String type;

    public SkinDiyShareType(String type) {
        Preconditions.checkNotNullParameter(type, "type");
        AppMethodBeat.i(70572);
        this.type = type;
        AppMethodBeat.o(70572);
    }

    public final String getType() {
        return this.type;
    }
}
