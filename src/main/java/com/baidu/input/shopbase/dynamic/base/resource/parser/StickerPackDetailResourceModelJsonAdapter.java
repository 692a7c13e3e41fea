/*
 * Maps JSON objects with twenty snake_case keys to and from StickerPackDetailResourceModel,
 * passing each value to a string, int, Color or PriceTag adapter that the constructor gets from
 * Moshi once. fromJson matches each key to its index in options, holds the value in a local, and
 * builds the model with its twenty-argument constructor only after the object closes and every key
 * has been seen. toJson writes the same keys in the same order from the model's getters. The
 * constructor and the three overridden methods call AppMethodBeat.i on entry and AppMethodBeat.o
 * before each return or explicit throw, with one number per method.
 */
package com.baidu.input.shopbase.dynamic.base.resource.parser;

import kotlin.collections.SetsKt;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.squareup.moshi.JsonAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

/**
 * Moshi JSON adapter for {@link StickerPackDetailResourceModel}.
 */
public final class StickerPackDetailResourceModelJsonAdapter extends JsonAdapter<StickerPackDetailResourceModel> {

    /**
     * Name table for selectName: each key's position here is the case label in fromJson's switch,
     * so keys must not be reordered or inserted without renumbering those cases.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<String> stringAdapter;

    /**
     * Shared by the seven numeric keys; values come back boxed, which is why fromJson can still
     * test them for null.
     */
    public final JsonAdapter<Integer> intAdapter;

    /**
     * Adapters for the two nested objects, resolved by Moshi when this adapter is built: the first
     * handles the value under "color", the second the value under "price_tag".
     */
    public final JsonAdapter<StickerPackDetailResourceModel.Color> colorAdapter;

    public final JsonAdapter<StickerPackDetailResourceModel.PriceTag> priceTagAdapter;

    /**
     * Builds the name table and fetches the four value adapters once, so every later read or write
     * reuses them; each adapter is requested with an empty annotation set.
     */
    public StickerPackDetailResourceModelJsonAdapter(Moshi moshi) {
        // checkNotNullParameter throws before any adapter is requested if moshi is null.
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        AppMethodBeat.i(94826);
        // This order fixes the indices 0 to 19 that fromJson switches on; for example "cnum" is
        // index 2 and lands in downloadAmount, and "thumbnail_sp" is index 16 and lands in
        // resourceUseImg.
        JsonReader.Options options = JsonReader.Options.of("author", "author_img", "cnum", "color", "description", "icon", "id", "img", "is_lock_all", "online_time", "pay_lock", "price_tag", "share_lock", "sticker_pack_type", "summary", "thumbnail", "thumbnail_sp", "title", "user_unlock", "view_video_lock");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"author\", \"author_img\u2026lock\", \"view_video_lock\")");
        this.options = options;
        // One string adapter serves all eleven string keys; Moshi resolves it here instead of on
        // each read.
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "author");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl\u2026ptySet(),\n      \"author\")");
        this.stringAdapter = stringAdapter;
        // Integer.TYPE requests the adapter for primitive int, used for every numeric key such as
        // cnum and pay_lock.
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "downloadAmount");
        Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter(Int::class\u2026,\n      \"downloadAmount\")");
        this.intAdapter = intAdapter;
        JsonAdapter<StickerPackDetailResourceModel.Color> colorAdapter = moshi.adapter(StickerPackDetailResourceModel.Color.class, SetsKt.emptySet(), "color");
        Intrinsics.checkNotNullExpressionValue(colorAdapter, "moshi.adapter(StickerPac\u2026ava, emptySet(), \"color\")");
        this.colorAdapter = colorAdapter;
        JsonAdapter<StickerPackDetailResourceModel.PriceTag> priceTagAdapter = moshi.adapter(StickerPackDetailResourceModel.PriceTag.class, SetsKt.emptySet(), "priceTag");
        Intrinsics.checkNotNullExpressionValue(priceTagAdapter, "moshi.adapter(StickerPac\u2026, emptySet(), \"priceTag\")");
        this.priceTagAdapter = priceTagAdapter;
        AppMethodBeat.o(94826);
    }

    /**
     * Reads one JSON object in a single pass. Unknown keys are skipped, a key given an explicit
     * JSON null fails at once with unexpectedNull, a key that never appears fails after the object
     * closes with missingProperty, and a repeated key keeps its last value.
     */
    @Override
    public StickerPackDetailResourceModel fromJson(JsonReader jsonReader) {
        // The try covers the whole body so any exception, checked or not, reaches the catch that
        // rethrows it without wrapping.
        try {
            AppMethodBeat.i(94996);
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            // beginObject fails if the next token is not an object, so a JSON array or scalar
            // never reaches the key loop.
            jsonReader.beginObject();
            // Each field starts as null to mean not yet seen; the ints are boxed Integers so null
            // can mark absence instead of a default of 0.
            Integer downloadAmount = null;
            Integer isLockAll = null;
            String author = null;
            String authorAvatar = null;
            Integer payLock = null;
            StickerPackDetailResourceModel.Color color = null;
            String description = null;
            String icon = null;
            String id = null;
            String img = null;
            Integer shareLock = null;
            String onlineTime = null;
            Integer stickerPackType = null;
            StickerPackDetailResourceModel.PriceTag priceTag = null;
            String summary = null;
            String thumbnail = null;
            String resourceUseImg = null;
            String title = null;
            Integer userUnlock = null;
            Integer viewVideoLock = null;
            // Loops until the object has no more names; keys may arrive in any order because each
            // one lands in its own local.
            while (jsonReader.hasNext()) {
                // selectName returns the key's index in options, or -1 without consuming the name
                // when the key is not listed.
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        // The unmatched name is still pending, so it must be skipped before its
                        // value or the reader would be out of step.
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    // Every case follows this pattern: read with the adapter for that type, and
                    // throw if the value was JSON null, naming both the model property and the
                    // JSON key, before any later key is read.
                    case 0:
                        author = this.stringAdapter.fromJson(jsonReader);
                        if (author == null) {
                            JsonDataException exception = Util.unexpectedNull("author", "author", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"author\",\u2026        \"author\", reader)");
                            AppMethodBeat.o(94996);
                            throw exception;
                        }
                        break;
                    case 1:
                        authorAvatar = this.stringAdapter.fromJson(jsonReader);
                        if (authorAvatar == null) {
                            JsonDataException exception = Util.unexpectedNull("authorAvatar", "author_img", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"authorAv\u2026r\", \"author_img\", reader)");
                            AppMethodBeat.o(94996);
                            throw exception;
                        }
                        // continue has the same effect here as the break used by the other cases:
                        // the switch ends and the loop reads the next key.
                        continue;
                    case 2:
                        // cnum is the JSON key for downloadAmount; the local names, not the keys,
                        // decide which constructor argument receives the value.
                        downloadAmount = this.intAdapter.fromJson(jsonReader);
                        if (downloadAmount == null) {
                            JsonDataException exception = Util.unexpectedNull("downloadAmount", "cnum", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"downloadAmount\", \"cnum\", reader)");
                            AppMethodBeat.o(94996);
                            throw exception;
                        }
                        break;
                    case 3:
                        // Color and PriceTag values are parsed by the nested adapters, so errors
                        // inside those objects surface from those adapters before this null check
                        // runs.
                        color = this.colorAdapter.fromJson(jsonReader);
                        if (color == null) {
                            JsonDataException exception = Util.unexpectedNull("color", "color", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"color\", \u2026lor\",\n            reader)");
                            AppMethodBeat.o(94996);
                            throw exception;
                        }
                        break;
                    case 4:
                        description = this.stringAdapter.fromJson(jsonReader);
                        if (description == null) {
                            JsonDataException exception = Util.unexpectedNull("description", "description", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"descript\u2026\", \"description\", reader)");
                            AppMethodBeat.o(94996);
                            throw exception;
                        }
                        break;
                    case 5:
                        icon = this.stringAdapter.fromJson(jsonReader);
                        if (icon == null) {
                            JsonDataException exception = Util.unexpectedNull("icon", "icon", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"icon\", \"icon\",\n            reader)");
                            AppMethodBeat.o(94996);
                            throw exception;
                        }
                        break;
                    case 6:
                        id = this.stringAdapter.fromJson(jsonReader);
                        if (id == null) {
                            JsonDataException exception = Util.unexpectedNull("id", "id", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"id\", \"id\", reader)");
                            AppMethodBeat.o(94996);
                            throw exception;
                        }
                        break;
                    case 7:
                        img = this.stringAdapter.fromJson(jsonReader);
                        if (img == null) {
                            JsonDataException exception = Util.unexpectedNull("img", "img", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"img\", \"img\", reader)");
                            AppMethodBeat.o(94996);
                            throw exception;
                        }
                        break;
                    case 8:
                        isLockAll = this.intAdapter.fromJson(jsonReader);
                        if (isLockAll == null) {
                            JsonDataException exception = Util.unexpectedNull("isLockAll", "is_lock_all", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"isLockAl\u2026   \"is_lock_all\", reader)");
                            AppMethodBeat.o(94996);
                            throw exception;
                        }
                        break;
                    case 9:
                        onlineTime = this.stringAdapter.fromJson(jsonReader);
                        if (onlineTime == null) {
                            JsonDataException exception = Util.unexpectedNull("onlineTime", "online_time", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"onlineTi\u2026   \"online_time\", reader)");
                            AppMethodBeat.o(94996);
                            throw exception;
                        }
                        break;
                    case 10:
                        payLock = this.intAdapter.fromJson(jsonReader);
                        if (payLock == null) {
                            JsonDataException exception = Util.unexpectedNull("payLock", "pay_lock", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"payLock\"\u2026      \"pay_lock\", reader)");
                            AppMethodBeat.o(94996);
                            throw exception;
                        }
                        break;
                    case 11:
                        priceTag = this.priceTagAdapter.fromJson(jsonReader);
                        if (priceTag == null) {
                            JsonDataException exception = Util.unexpectedNull("priceTag", "price_tag", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"priceTag\u2026     \"price_tag\", reader)");
                            AppMethodBeat.o(94996);
                            throw exception;
                        }
                        break;
                    case 12:
                        shareLock = this.intAdapter.fromJson(jsonReader);
                        if (shareLock == null) {
                            JsonDataException exception = Util.unexpectedNull("shareLock", "share_lock", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"shareLoc\u2026    \"share_lock\", reader)");
                            AppMethodBeat.o(94996);
                            throw exception;
                        }
                        break;
                    case 13:
                        stickerPackType = this.intAdapter.fromJson(jsonReader);
                        if (stickerPackType == null) {
                            JsonDataException exception = Util.unexpectedNull("stickerPackType", "sticker_pack_type", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"stickerP\u2026icker_pack_type\", reader)");
                            AppMethodBeat.o(94996);
                            throw exception;
                        }
                        break;
                    case 14:
                        summary = this.stringAdapter.fromJson(jsonReader);
                        if (summary == null) {
                            JsonDataException exception = Util.unexpectedNull("summary", "summary", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"summary\"\u2026       \"summary\", reader)");
                            AppMethodBeat.o(94996);
                            throw exception;
                        }
                        break;
                    case 15:
                        thumbnail = this.stringAdapter.fromJson(jsonReader);
                        if (thumbnail == null) {
                            JsonDataException exception = Util.unexpectedNull("thumbnail", "thumbnail", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"thumbnai\u2026     \"thumbnail\", reader)");
                            AppMethodBeat.o(94996);
                            throw exception;
                        }
                        break;
                    case 16:
                        // The thumbnail_sp key fills resourceUseImg, a name that differs from the
                        // key, so both names appear in the error.
                        resourceUseImg = this.stringAdapter.fromJson(jsonReader);
                        if (resourceUseImg == null) {
                            JsonDataException exception = Util.unexpectedNull("resourceUseImg", "thumbnail_sp", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"resource\u2026, \"thumbnail_sp\", reader)");
                            AppMethodBeat.o(94996);
                            throw exception;
                        }
                        break;
                    case 17:
                        title = this.stringAdapter.fromJson(jsonReader);
                        if (title == null) {
                            JsonDataException exception = Util.unexpectedNull("title", "title", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"title\", \u2026tle\",\n            reader)");
                            AppMethodBeat.o(94996);
                            throw exception;
                        }
                        break;
                    case 18:
                        userUnlock = this.intAdapter.fromJson(jsonReader);
                        if (userUnlock == null) {
                            JsonDataException exception = Util.unexpectedNull("userUnlock", "user_unlock", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"userUnlo\u2026   \"user_unlock\", reader)");
                            AppMethodBeat.o(94996);
                            throw exception;
                        }
                        break;
                    case 19:
                        viewVideoLock = this.intAdapter.fromJson(jsonReader);
                        if (viewVideoLock == null) {
                            JsonDataException exception = Util.unexpectedNull("viewVideoLock", "view_video_lock", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"viewVide\u2026view_video_lock\", reader)");
                            AppMethodBeat.o(94996);
                            throw exception;
                        }
                        break;
                }
            }
            // Closing the object first means a missing-key error is raised only after the whole
            // object has been consumed.
            jsonReader.endObject();
            // Absence checks run in options order and stop at the first gap: with "icon" and
            // "title" both missing, the error names only icon.
            if (author == null) {
                JsonDataException exception = Util.missingProperty("author", "author", jsonReader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"author\", \"author\", reader)");
                AppMethodBeat.o(94996);
                throw exception;
            } else if (authorAvatar == null) {
                JsonDataException exception = Util.missingProperty("authorAvatar", "author_img", jsonReader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"authorA\u2026img\",\n            reader)");
                AppMethodBeat.o(94996);
                throw exception;
            } else if (downloadAmount == null) {
                JsonDataException exception = Util.missingProperty("downloadAmount", "cnum", jsonReader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"downloa\u2026num\",\n            reader)");
                AppMethodBeat.o(94996);
                throw exception;
            } else {
                // Each int is unboxed only after its own null check has passed, so no intValue
                // call can see null.
                int downloadAmountValue = downloadAmount.intValue();
                if (color == null) {
                    JsonDataException exception = Util.missingProperty("color", "color", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"color\", \"color\", reader)");
                    AppMethodBeat.o(94996);
                    throw exception;
                } else if (description == null) {
                    JsonDataException exception = Util.missingProperty("description", "description", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"descrip\u2026ion\",\n            reader)");
                    AppMethodBeat.o(94996);
                    throw exception;
                } else if (icon == null) {
                    JsonDataException exception = Util.missingProperty("icon", "icon", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"icon\", \"icon\", reader)");
                    AppMethodBeat.o(94996);
                    throw exception;
                } else if (id == null) {
                    JsonDataException exception = Util.missingProperty("id", "id", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"id\", \"id\", reader)");
                    AppMethodBeat.o(94996);
                    throw exception;
                } else if (img == null) {
                    JsonDataException exception = Util.missingProperty("img", "img", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"img\", \"img\", reader)");
                    AppMethodBeat.o(94996);
                    throw exception;
                } else if (isLockAll == null) {
                    JsonDataException exception = Util.missingProperty("isLockAll", "is_lock_all", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"isLockA\u2026\", \"is_lock_all\", reader)");
                    AppMethodBeat.o(94996);
                    throw exception;
                } else {
                    int isLockAllValue = isLockAll.intValue();
                    if (onlineTime == null) {
                        JsonDataException exception = Util.missingProperty("onlineTime", "online_time", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"onlineT\u2026\", \"online_time\", reader)");
                        AppMethodBeat.o(94996);
                        throw exception;
                    } else if (payLock == null) {
                        JsonDataException exception = Util.missingProperty("payLock", "pay_lock", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"payLock\", \"pay_lock\", reader)");
                        AppMethodBeat.o(94996);
                        throw exception;
                    } else {
                        int payLockValue = payLock.intValue();
                        if (priceTag == null) {
                            JsonDataException exception = Util.missingProperty("priceTag", "price_tag", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"priceTag\", \"price_tag\", reader)");
                            AppMethodBeat.o(94996);
                            throw exception;
                        } else if (shareLock == null) {
                            JsonDataException exception = Util.missingProperty("shareLock", "share_lock", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"shareLock\", \"share_lock\", reader)");
                            AppMethodBeat.o(94996);
                            throw exception;
                        } else {
                            int shareLockValue = shareLock.intValue();
                            if (stickerPackType == null) {
                                JsonDataException exception = Util.missingProperty("stickerPackType", "sticker_pack_type", jsonReader);
                                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"sticker\u2026icker_pack_type\", reader)");
                                AppMethodBeat.o(94996);
                                throw exception;
                            }
                            // stickerPackType is checked with an early throw instead of an else
                            // branch, with the same effect: unboxing happens only after the check.
                            int stickerPackTypeValue = stickerPackType.intValue();
                            if (summary == null) {
                                JsonDataException exception = Util.missingProperty("summary", "summary", jsonReader);
                                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"summary\", \"summary\", reader)");
                                AppMethodBeat.o(94996);
                                throw exception;
                            } else if (thumbnail == null) {
                                JsonDataException exception = Util.missingProperty("thumbnail", "thumbnail", jsonReader);
                                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"thumbnail\", \"thumbnail\", reader)");
                                AppMethodBeat.o(94996);
                                throw exception;
                            } else if (resourceUseImg == null) {
                                JsonDataException exception = Util.missingProperty("resourceUseImg", "thumbnail_sp", jsonReader);
                                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"resourc\u2026  \"thumbnail_sp\", reader)");
                                AppMethodBeat.o(94996);
                                throw exception;
                            } else if (title == null) {
                                JsonDataException exception = Util.missingProperty("title", "title", jsonReader);
                                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"title\", \"title\", reader)");
                                AppMethodBeat.o(94996);
                                throw exception;
                            } else if (userUnlock == null) {
                                JsonDataException exception = Util.missingProperty("userUnlock", "user_unlock", jsonReader);
                                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"userUnl\u2026\", \"user_unlock\", reader)");
                                AppMethodBeat.o(94996);
                                throw exception;
                            } else {
                                int userUnlockValue = userUnlock.intValue();
                                // viewVideoLock, last in options order, is checked last and
                                // unboxed directly inside the constructor call.
                                if (viewVideoLock == null) {
                                    JsonDataException exception = Util.missingProperty("viewVideoLock", "view_video_lock", jsonReader);
                                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"viewVid\u2026view_video_lock\", reader)");
                                    AppMethodBeat.o(94996);
                                    throw exception;
                                }
                                // Argument order follows the options order exactly; swapping two
                                // neighbouring String or int arguments here would still compile
                                // but put values in the wrong properties.
                                StickerPackDetailResourceModel stickerPackDetailResourceModel = new StickerPackDetailResourceModel(author, authorAvatar, downloadAmountValue, color, description, icon, id, img, isLockAllValue, onlineTime, payLockValue, priceTag, shareLockValue, stickerPackTypeValue, summary, thumbnail, resourceUseImg, title, userUnlockValue, viewVideoLock.intValue());
                                AppMethodBeat.o(94996);
                                return stickerPackDetailResourceModel;
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Catches everything, including the JsonDataException thrown above and IOException
            // from the reader, and rethrows the same object so the method need not declare checked
            // exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns a fixed label naming the model type, for places where the adapter is printed.
     */
    @Override
    public String toString() {
        AppMethodBeat.i(94834);
        // Capacity 52 is the exact length: 21 characters for "GeneratedJsonAdapter(", 30 for the
        // type name and 1 for the closing parenthesis.
        String text = new StringBuilder(52).append("GeneratedJsonAdapter(").append("StickerPackDetailResourceModel").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        AppMethodBeat.o(94834);
        return text;
    }

    /**
     * Writes the model as one JSON object with all twenty keys in options order, using the same
     * adapters as fromJson, so the output contains every key that fromJson requires.
     */
    @Override
    public void toJson(JsonWriter jsonWriter, StickerPackDetailResourceModel stickerPackDetailResourceModel) {
        try {
            AppMethodBeat.i(95023);
            Intrinsics.checkNotNullParameter(jsonWriter, "writer");
            // A null model is rejected instead of being written as JSON null; callers that need
            // null support wrap this adapter with nullSafe(), as the message says.
            if (stickerPackDetailResourceModel != null) {
                jsonWriter.beginObject();
                jsonWriter.name("author");
                this.stringAdapter.toJson(jsonWriter, stickerPackDetailResourceModel.getAuthor());
                jsonWriter.name("author_img");
                this.stringAdapter.toJson(jsonWriter, stickerPackDetailResourceModel.getAuthorAvatar());
                jsonWriter.name("cnum");
                // The int getters are boxed with Integer.valueOf because intAdapter takes Integer.
                this.intAdapter.toJson(jsonWriter, Integer.valueOf(stickerPackDetailResourceModel.getDownloadAmount()));
                jsonWriter.name("color");
                this.colorAdapter.toJson(jsonWriter, stickerPackDetailResourceModel.getColor());
                jsonWriter.name("description");
                this.stringAdapter.toJson(jsonWriter, stickerPackDetailResourceModel.getDescription());
                jsonWriter.name("icon");
                this.stringAdapter.toJson(jsonWriter, stickerPackDetailResourceModel.getIcon());
                jsonWriter.name("id");
                this.stringAdapter.toJson(jsonWriter, stickerPackDetailResourceModel.getId());
                jsonWriter.name("img");
                this.stringAdapter.toJson(jsonWriter, stickerPackDetailResourceModel.getImg());
                jsonWriter.name("is_lock_all");
                this.intAdapter.toJson(jsonWriter, Integer.valueOf(stickerPackDetailResourceModel.getIsLockAll()));
                jsonWriter.name("online_time");
                this.stringAdapter.toJson(jsonWriter, stickerPackDetailResourceModel.getOnlineTime());
                jsonWriter.name("pay_lock");
                this.intAdapter.toJson(jsonWriter, Integer.valueOf(stickerPackDetailResourceModel.getPayLock()));
                jsonWriter.name("price_tag");
                this.priceTagAdapter.toJson(jsonWriter, stickerPackDetailResourceModel.getPriceTag());
                jsonWriter.name("share_lock");
                this.intAdapter.toJson(jsonWriter, Integer.valueOf(stickerPackDetailResourceModel.getShareLock()));
                jsonWriter.name("sticker_pack_type");
                this.intAdapter.toJson(jsonWriter, Integer.valueOf(stickerPackDetailResourceModel.getStickerPackType()));
                jsonWriter.name("summary");
                this.stringAdapter.toJson(jsonWriter, stickerPackDetailResourceModel.getSummary());
                jsonWriter.name("thumbnail");
                this.stringAdapter.toJson(jsonWriter, stickerPackDetailResourceModel.getThumbnail());
                // resourceUseImg goes back out under thumbnail_sp, mirroring case 16 in fromJson.
                jsonWriter.name("thumbnail_sp");
                this.stringAdapter.toJson(jsonWriter, stickerPackDetailResourceModel.getResourceUseImg());
                jsonWriter.name("title");
                this.stringAdapter.toJson(jsonWriter, stickerPackDetailResourceModel.getTitle());
                jsonWriter.name("user_unlock");
                this.intAdapter.toJson(jsonWriter, Integer.valueOf(stickerPackDetailResourceModel.getUserUnlock()));
                jsonWriter.name("view_video_lock");
                this.intAdapter.toJson(jsonWriter, Integer.valueOf(stickerPackDetailResourceModel.getViewVideoLock()));
                // endObject closes the object opened above; nothing is written for a null model
                // because the null check comes before beginObject.
                jsonWriter.endObject();
                AppMethodBeat.o(95023);
                return;
            }
            // AppMethodBeat.o runs before the throw so this path still closes the trace started on
            // entry.
            NullPointerException nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
            AppMethodBeat.o(95023);
            throw nullPointerException;
        } catch (Throwable throwable) {
            // Same rethrow as in fromJson, covering IOException from the writer and the
            // NullPointerException above.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the reader and writer without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the object is thrown as is; because T is
        // inferred at the call site, callers need not declare a checked exception, and the unused
        // return type lets them write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
