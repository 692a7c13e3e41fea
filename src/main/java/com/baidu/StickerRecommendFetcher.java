package com.baidu;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the recommended sticker tabs from the sticker service
 * ({@link EmojiApi#getStickerRecommend}) and hands the parsed result to a callback on the main
 * thread: the result, or null when the request or the parse fails.
 */
public final class StickerRecommendFetcher {
    private StickerRecommendFetcher() {
    }

    public static void fetch(final ResultCallback13<StickerRecommendRepository.StickerRecommendResult> callback) {
        EmotionApiHelper.getApi().getStickerRecommend(new HashMap<>())
                .map(body -> {
                    try {
                        return parse(body.string());
                    } finally {
                        body.close();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (callback != null) {
                        callback.onResult(result);
                    }
                }, error -> {
                    Logger5.e("sticker_r", "recommend fetch failed: " + error);
                    if (callback != null) {
                        callback.onResult(null);
                    }
                });
    }

    /** The result in a response: the object under "data" when the service wraps it, else the whole body. */
    static StickerRecommendRepository.StickerRecommendResult parse(String json) {
        JsonElement root = JsonParser.parseString(json);
        if (root.isJsonObject()) {
            JsonObject object = root.getAsJsonObject();
            if (object.has("data") && object.get("data").isJsonObject()) {
                root = object.get("data");
            }
        }
        return new Gson().fromJson(root, StickerRecommendRepository.StickerRecommendResult.class);
    }
}
