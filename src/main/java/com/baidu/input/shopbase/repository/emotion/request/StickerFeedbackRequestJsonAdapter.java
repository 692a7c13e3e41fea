/*
 * Converts StickerFeedbackRequest to and from a JSON object with seven string properties. fromJson
 * and toJson forward to readRequest and writeRequest, which use a seven-name options table and two
 * String adapters from Moshi. resource_provider, thumbnail and image are required: a null value
 * fails as soon as it is read, and an absent key fails after the object ends. resource_id,
 * fb_type, fb_detail and query are optional and become null when missing or null. Writing emits
 * all seven keys in a fixed order.
 */
package com.baidu.input.shopbase.repository.emotion.request;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.baidu.Preconditions4;
import kotlin.collections.SetsKt;
import com.squareup.moshi.internal.Util;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

/**
 * json adapter
 */
public final class StickerFeedbackRequestJsonAdapter extends JsonAdapter {

    /**
     * Name order sets the switch cases in readRequest: 0 resource_provider, 1 resource_id, 2
     * thumbnail, 3 image, 4 fb_type, 5 fb_detail, 6 query.
     */
    public final JsonReader.Options options;
    /**
     * Handles the three required fields (resource_provider, thumbnail, image) on both read and
     * write; readRequest rejects null after each of its reads.
     */
    public final JsonAdapter<String> providerIdAdapter;
    /**
     * Handles the four optional fields; whatever it returns, null included, is stored without a
     * check.
     */
    public final JsonAdapter<String> nullableStringAdapter;

    public StickerFeedbackRequestJsonAdapter(Moshi moshi) {
        super();
        Preconditions4.checkNotNullParameter(moshi, "moshi");
        AppMethodBeat.i(105382);
        JsonReader.Options readerOptions = JsonReader.Options.of("resource_provider", "resource_id", "thumbnail",
                "image", "fb_type", "fb_detail", "query");
        Preconditions4.checkNotNullExpressionValue(readerOptions, "of(\"resource_provider\",\n…e\", \"fb_detail\", \"query\")");
        this.options = readerOptions;
        // Both adapters are requested for String with no qualifiers. Which one a field uses marks
        // whether readRequest rejects null for it.
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "providerId");
        Preconditions4.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl…et(),\n      \"providerId\")");
        this.providerIdAdapter = stringAdapter;
        JsonAdapter<String> nullableAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "resourceId");
        Preconditions4.checkNotNullExpressionValue(nullableAdapter, "moshi.adapter(String::cl…emptySet(), \"resourceId\")");
        this.nullableStringAdapter = nullableAdapter;
        AppMethodBeat.o(105382);
    }

    @Override public Object fromJson(JsonReader jsonReader) {
        AppMethodBeat.i(105445);
        StickerFeedbackRequest readRequest = readRequest(jsonReader);
        AppMethodBeat.o(105445);
        return readRequest;
    }

    public String toString() {
        AppMethodBeat.i(105385);
        // Capacity 44 is 21 for "GeneratedJsonAdapter(", 22 for the class name and 1 for the
        // closing parenthesis.
        StringBuilder sb = new StringBuilder(44);
        sb.append("GeneratedJsonAdapter(");
        sb.append("StickerFeedbackRequest");
        sb.append(')');
        String result = sb.toString();
        Preconditions4.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        AppMethodBeat.o(105385);
        return result;
    }

    @Override
    public void toJson(
            JsonWriter jsonWriter, Object value) {
        AppMethodBeat.i(105448);
        writeRequest(jsonWriter, (StickerFeedbackRequest) value);
        AppMethodBeat.o(105448);
    }

    public StickerFeedbackRequest readRequest(
            JsonReader jsonReader) {
        try {
            AppMethodBeat.i(105424);
            Preconditions4.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // All seven start null. After the loop, null in a required slot can only mean its key
            // was absent, because reading a null for those keys throws inside the loop.
            String providerId = null;
            String resourceId = null;
            String thumbnail = null;
            String image = null;
            String fbType = null;
            String fbDetail = null;
            String query = null;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(options)) {
                    // An unrecognised key and its value are skipped together so the next hasNext
                    // sees the following property.
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    // A repeated key is read again, and the later value replaces the earlier one.
                    case 0:
                        String readProviderId = providerIdAdapter.fromJson(jsonReader);
                        if (readProviderId != null) {
                            providerId = readProviderId;
                            break;
                        } else {
                            // Names both the Java property and the JSON key in the error. For
                            // example, {"resource_provider":null} stops on this branch.
                            JsonDataException exception = Util.unexpectedNull("providerId",
                                    "resource_provider", jsonReader);
                            Preconditions4.checkNotNullExpressionValue(exception, "unexpectedNull(\"provider…source_provider\", reader)");
                            AppMethodBeat.o(105424);
                            throw exception;
                        }
                    case 1:
                        // An explicit null and an absent key both leave resourceId null, and a
                        // later duplicate key can overwrite a string back to null.
                        resourceId = nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 2:
                        // thumbnail and image reuse providerIdAdapter and the same null rejection
                        // as resource_provider.
                        String readThumbnail = providerIdAdapter.fromJson(jsonReader);
                        if (readThumbnail != null) {
                            thumbnail = readThumbnail;
                            break;
                        } else {
                            JsonDataException exception = Util
                                    .unexpectedNull("thumbnail", "thumbnail", jsonReader);
                            Preconditions4
                                    .checkNotNullExpressionValue(exception, "unexpectedNull(\"thumbnai…     \"thumbnail\", reader)");
                            AppMethodBeat.o(105424);
                            throw exception;
                        }
                    case 3:
                        String readImage = providerIdAdapter.fromJson(jsonReader);
                        if (readImage != null) {
                            image = readImage;
                            break;
                        } else {
                            JsonDataException exception = Util
                                    .unexpectedNull("image", "image", jsonReader);
                            Preconditions4.checkNotNullExpressionValue(exception, "unexpectedNull(\"image\", …age\",\n            reader)");
                            AppMethodBeat.o(105424);
                            throw exception;
                        }
                    case 4:
                        fbType = nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 5:
                        fbDetail = nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 6:
                        query = nullableStringAdapter.fromJson(jsonReader);
                        break;
                }
            }
            jsonReader.endObject();
            // Required keys are checked in the order providerId, thumbnail, image, and only the
            // first missing one is reported. For example, an object with only resource_provider
            // fails naming thumbnail, not image.
            if (providerId == null) {
                JsonDataException exception = Util.missingProperty("providerId", "resource_provider", jsonReader);
                Preconditions4.checkNotNullExpressionValue(exception, "missingProperty(\"provide…der\",\n            reader)");
                AppMethodBeat.o(105424);
                throw exception;
            } else if (thumbnail == null) {
                JsonDataException exception = Util.missingProperty("thumbnail", "thumbnail", jsonReader);
                Preconditions4.checkNotNullExpressionValue(exception, "missingProperty(\"thumbnail\", \"thumbnail\", reader)");
                AppMethodBeat.o(105424);
                throw exception;
            } else if (image != null) {
                StickerFeedbackRequest stickerFeedbackRequest =
                        new StickerFeedbackRequest(providerId, resourceId, thumbnail, image, fbType, fbDetail, query);
                AppMethodBeat.o(105424);
                return stickerFeedbackRequest;
            } else {
                JsonDataException exception = Util.missingProperty("image", "image", jsonReader);
                Preconditions4.checkNotNullExpressionValue(exception, "missingProperty(\"image\", \"image\", reader)");
                AppMethodBeat.o(105424);
                throw exception;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void writeRequest(JsonWriter jsonWriter,
            StickerFeedbackRequest stickerFeedbackRequest) {
        try {
            AppMethodBeat.i(105442);
            Preconditions4.checkNotNullParameter(jsonWriter, "writer");
            // A null request raises NullPointerException rather than writing JSON null; callers
            // must wrap the adapter with nullSafe() to allow it.
            if (stickerFeedbackRequest != null) {
                jsonWriter.beginObject();
                // All seven names are written for every non-null request, in the same order as the
                // options table; optional values are handed to nullableStringAdapter even when
                // null.
                jsonWriter.name("resource_provider");
                providerIdAdapter
                        .toJson(jsonWriter, stickerFeedbackRequest.getProviderId());
                jsonWriter.name("resource_id");
                nullableStringAdapter
                        .toJson(jsonWriter, stickerFeedbackRequest.getResourceId());
                jsonWriter.name("thumbnail");
                providerIdAdapter
                        .toJson(jsonWriter, stickerFeedbackRequest.getThumbnail());
                jsonWriter.name("image");
                providerIdAdapter.toJson(jsonWriter, stickerFeedbackRequest.getImage());
                jsonWriter.name("fb_type");
                nullableStringAdapter.toJson(jsonWriter, stickerFeedbackRequest.getFbType());
                jsonWriter.name("fb_detail");
                nullableStringAdapter
                        .toJson(jsonWriter, stickerFeedbackRequest.getFbDetail());
                jsonWriter.name("query");
                nullableStringAdapter.toJson(jsonWriter, stickerFeedbackRequest.getQuery());
                jsonWriter.endObject();
                AppMethodBeat.o(105442);
                return;
            }
            NullPointerException nullPointerException = new NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.");
            AppMethodBeat.o(105442);
            throw nullPointerException;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T becomes an unchecked type at each call site, so a checked exception such as an
        // IOException from the reader leaves without a throws clause. The caller's throw keyword
        // is there only for the compiler.
        throw (T) thrown;
    }
}
