/*
 * Holds the id of a sticker pack detail request, sent as JSON key id through Moshi's @Json
 * binding; the constructor checks it non-null before storing it.
 */
package com.baidu.input.shopbase.repository.emotion.request;

import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Json;
import com.baidu.Preconditions4;
import com.baidu.flywheel.trace.core.AppMethodBeat;

@JsonClass(generateAdapter = true)
public final class StickerPackDetailRequest {

    public final String id;

    public StickerPackDetailRequest(@Json(name = "id") String id) {
        Preconditions4.checkNotNullParameter(id, "id");
        AppMethodBeat.i(105458);
        this.id = id;
        AppMethodBeat.o(105458);
    }

    public final String getId() {
        return id;
    }
}
