package com.baidu;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A request to the skin store for one skin's detail, by its key (see {@link #create}). The answer
 * is the store's JSON text ("domain", "imgpre" and the skin under "data"); it reaches the callback
 * as the okhttp {@link okhttp3.ResponseBody} in onSuc, or as a code and message in onFail.
 */
public final class SkinRequest {
    /** The index in {@link ResourceStrings#uris} of the skin store's detail request. */
    public static final int DETAIL_URI = 10;

    private static OkHttpClient client;

    private final String key;
    private final String address;
    private byte type;

    private SkinRequest(String key, String address) {
        this.key = key;
        this.address = address;
    }

    /** A detail request for key: "t" (type 1) or "s" and then the skin's token or id. */
    public static SkinRequest create(String key) {
        return new SkinRequest(key, null);
    }

    /** A request for the store page at url (a list of skins), sent as it is. */
    public static SkinRequest forUrl(String url) {
        return new SkinRequest(null, url);
    }

    /** The kind of answer asked for; 0 is the plain detail. */
    public SkinRequest setType(byte type) {
        this.type = type;
        return this;
    }

    /** Sends the request on okhttp's threads; the callback runs there too. */
    public void execute(final RequestCallback callback) {
        HttpUrl url;
        if (address != null) {
            url = HttpUrl.parse(address);
        } else {
            ResourceStrings.loadUris(AppContext.getContext().getResources());
            HttpUrl base = HttpUrl.parse(ResourceStrings.uris[DETAIL_URI]);
            url = base == null ? null : base.newBuilder()
                    .addQueryParameter("key", key)
                    .addQueryParameter("type", String.valueOf(type))
                    .build();
        }
        if (url == null) {
            callback.onFail(-1, "no skin store address");
            return;
        }
        getClient().newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFail(-1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful() || response.body() == null) {
                    callback.onFail(response.code(), response.message());
                    response.close();
                    return;
                }
                callback.onSuc(response.body());
            }
        });
    }

    // --- The emoji store (the res array uri's item EMOJI_URI): the emoji (kind "emoji") and the
    // emoticon (kind "emoticon", text symbols) lists, an item's detail, a package's info and the
    // lists' banners. Each is a GET whose answer is JSON. ---

    /** The index in {@link ResourceStrings#uris} of the emoji store. */
    public static final int EMOJI_URI = 12;

    static String emojiStore(String path, String... query) {
        ResourceStrings.loadUris(AppContext.getContext().getResources());
        HttpUrl base = HttpUrl.parse(ResourceStrings.uris[EMOJI_URI]);
        if (base == null) {
            return ResourceStrings.uris[EMOJI_URI];
        }
        HttpUrl.Builder b = base.newBuilder().addPathSegment(path);
        for (int i = 0; i + 1 < query.length; i += 2) {
            b.addQueryParameter(query[i], query[i + 1]);
        }
        return b.build().toString();
    }

    static NetCall<ResponseBody> list(String kind, String order, int sf, int num, int dsf, int size) {
        return new NetCall<>(emojiStore("list", "kind", kind, "order", order, "sf", String.valueOf(sf),
                "num", String.valueOf(num), "dsf", String.valueOf(dsf), "size", String.valueOf(size)));
    }

    /** A page of the emoji list: order "last" or "hot_new", sf items already shown, num items. */
    public static NetCall<ResponseBody> requestEmojiList(String order, int sf, int num, int dsf, int size) {
        return list("emoji", order, sf, num, dsf, size);
    }

    /** A page of the emoticon list: order "newest" or "hottest". */
    public static NetCall<ResponseBody> requestEmoticonList(String order, int sf, int num, int dsf, int size) {
        return list("emoticon", order, sf, num, dsf, size);
    }

    /** One emoji package's detail by its id. */
    public static NetCall<ResponseBody> requestEmojiDetail(int id) {
        return new NetCall<>(emojiStore("detail", "kind", "emoji", "id", String.valueOf(id)));
    }

    /** One emoticon package's detail by its id. */
    public static NetCall<ResponseBody> requestEmoticonDetail(int id) {
        return new NetCall<>(emojiStore("detail", "kind", "emoticon", "id", String.valueOf(id)));
    }

    /** An emoticon package's info by its guid. */
    public static NetCall<ResponseBody> requestEmoticonInfo(String guid) {
        return new NetCall<>(emojiStore("info", "guid", guid));
    }

    /** The banners of a list: "emoji_ads" or "emoticon_ads". */
    public static NetCall<ResponseBody> requestAds(String position) {
        return new NetCall<>(emojiStore("ads", "pos", position));
    }

    /** A page or content at an address that the store gave, sent as it is. */
    public static NetCall<ResponseBody> requestListByUrl(String url) {
        return new NetCall<>(url);
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
