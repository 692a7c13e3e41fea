/*
 * Holds the id of an emoticon pack detail request, sent as JSON key id through Moshi's @Json
 * binding; the constructor checks it non-null before storing it.
 */
package com.baidu.input.shopbase.repository.emotion.request;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Json;
import com.baidu.Preconditions4;

/**
 * 表情包详情请求参数
 */
@JsonClass(generateAdapter = true)
public final class EmoticonPackDetailRequest {

    public final String id;

    public EmoticonPackDetailRequest(@Json(name = "id") String id) {
        Preconditions4.checkNotNullParameter(id, "id");
        AppMethodBeat.i(105175);
        this.id = id;
        AppMethodBeat.o(105175);
    }

    public final String getId() {
        return this.id;
    }
}
