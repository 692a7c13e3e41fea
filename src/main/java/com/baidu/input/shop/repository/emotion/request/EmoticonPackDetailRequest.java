/*
 * Request body holding one non-null id, mapped to and from the JSON key "id" by its generated
 * adapter.
 */
package com.baidu.input.shop.repository.emotion.request;

import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Json;
import com.baidu.Preconditions4;
import com.baidu.flywheel.trace.core.AppMethodBeat;

@JsonClass(generateAdapter = true)
public final class EmoticonPackDetailRequest {
    public final String id;

    public EmoticonPackDetailRequest(@Json(name = "id") String str) {
        // A null id fails here before the field is set.
        Preconditions4.checkNotNullParameter(str, "id");
        AppMethodBeat.i(3380);
        this.id = str;
        AppMethodBeat.o(3380);
    }

    public final String getId() {
        return this.id;
    }
}
