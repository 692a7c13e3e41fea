package com.baidu;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the emoji store's answers. A list page is {"icon": the list's title, "hasmore": 0 or 1,
 * "list": [items]}; an item is {"id", "guid", "name", "author", "intro", "thumb" (its picture),
 * "url" (the package to download), "size", "down" (times downloaded), "ver", "previews" (the
 * detail's pictures), "links" ([{"name", "url", "icon"}])}. A detail is {"data": item}; the
 * banners are {"list": [{"type", "img", "desc", and "item" for an entry (type 1) or "guid" and
 * "name" for a package list (type 2)}]}.
 */
public class EmojiStoreParser {
    /** The title of the last page read, or null. */
    public String icon;
    /** The items of the last page read. */
    public List<EmojiStoreData.EmojiInfo> items = new ArrayList<>();
    /** Whether the store has more items after the last page read. */
    public boolean hasMore;

    /** Reads a page of emoji packages; the count of items read, or -1 when the answer is not a page. */
    public int parseEmojiPage(Context context, String answer, int num, int start) {
        return parsePage(answer, false);
    }

    /** Reads a page of emoticon (symbol) packages; the count read, or -1. */
    public int parseEmoticonPage(Context context, String answer, int num, int start) {
        return parsePage(answer, true);
    }

    final int parsePage(String answer, boolean symbols) {
        items = new ArrayList<>();
        try {
            JSONObject page = new JSONObject(answer);
            icon = page.optString("icon", null);
            hasMore = page.optInt("hasmore") == 1;
            JSONArray list = page.optJSONArray("list");
            for (int i = 0; list != null && i < list.length(); i++) {
                EmojiStoreData.EmojiInfo info = parseItem(list.getJSONObject(i),
                        symbols ? new EmojiStoreData.SymbolInfo() : new EmojiStoreData.EmojiInfo());
                info.refreshStatus();
                items.add(info);
            }
            return items.size();
        } catch (JSONException e) {
            return -1;
        }
    }

    /** One item of a list or detail, read into info. */
    public static EmojiStoreData.EmojiInfo parseItem(JSONObject item, EmojiStoreData.EmojiInfo info) {
        info.id = item.optInt("id");
        info.guid = item.optString("guid", String.valueOf(info.id));
        info.packageId = info.guid;
        info.name = item.optString("name");
        info.author = item.optString("author");
        info.intro = item.optString("intro");
        info.thumbnailUrl = item.optString("thumb");
        info.downloadUrl = item.optString("url", null);
        info.contentUrl = item.optString("content", null);
        info.size = item.optInt("size");
        info.downloadCount = item.optInt("down");
        info.version = item.optInt("ver", 1);
        JSONArray previews = item.optJSONArray("previews");
        if (previews != null) {
            info.previews = new String[previews.length()];
            for (int i = 0; i < previews.length(); i++) {
                info.previews[i] = previews.optString(i);
            }
        }
        JSONArray links = item.optJSONArray("links");
        if (links != null && links.length() > 0) {
            info.authorLinks = new LinkInfo[links.length()];
            for (int i = 0; i < links.length(); i++) {
                JSONObject link = links.optJSONObject(i);
                info.authorLinks[i] = new LinkInfo(link == null ? "" : link.optString("name"),
                        link == null ? null : link.optString("url"), link == null ? null : link.optString("icon", null));
            }
        }
        info.sponsorType = item.optInt("sponsor");
        info.sponsorId = item.optString("sponsor_id", null);
        info.planId = item.optString("plan_id", null);
        info.materialId = item.optString("material_id", null);
        return info;
    }

    /** An emoji package's detail ({"data": item}); null when it is not one. */
    public static EmojiStoreData.EmojiInfo parseEmojiInfo(String answer) {
        return parseDetail(answer, new EmojiStoreData.EmojiInfo());
    }

    /**
     * An emoticon package's detail, read into into (a new one when null); null when the answer is
     * not one.
     */
    public EmojiStoreData.SymbolInfo parseEmoticonInfo(String answer, EmojiStoreData.SymbolInfo into) {
        return (EmojiStoreData.SymbolInfo) parseDetail(answer, into == null ? new EmojiStoreData.SymbolInfo() : into);
    }

    static EmojiStoreData.EmojiInfo parseDetail(String answer, EmojiStoreData.EmojiInfo into) {
        try {
            JSONObject data = new JSONObject(answer).optJSONObject("data");
            if (data == null) {
                return null;
            }
            EmojiStoreData.EmojiInfo info = parseItem(data, into);
            info.refreshStatus();
            return info;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The banners of a list; empty when the answer holds none, null when it is not banners. */
    public static List<EmojiStoreData.ListItem> parseBanners(String answer, int type) {
        List<EmojiStoreData.ListItem> banners = new ArrayList<>();
        try {
            JSONArray list = new JSONObject(answer).optJSONArray("list");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject banner = list.getJSONObject(i);
                EmojiStoreData.ListItem item = new EmojiStoreData.ListItem();
                item.type = (byte) banner.optInt("type");
                item.imageUrl = banner.optString("img");
                item.description = banner.optString("desc");
                if (item.type == 1 && banner.optJSONObject("item") != null) {
                    EmojiStoreData.EmojiInfo info = parseItem(banner.getJSONObject("item"),
                            type == 1 ? new EmojiStoreData.SymbolInfo() : new EmojiStoreData.EmojiInfo());
                    info.refreshStatus();
                    item.data = info;
                } else if (item.type == 2) {
                    EmojiStoreData.EmojiPackage pack = new EmojiStoreData.EmojiPackage();
                    pack.guid = banner.optString("guid");
                    pack.name = banner.optString("name");
                    pack.sponsorType = banner.optInt("sponsor");
                    item.data = pack;
                } else {
                    continue;
                }
                banners.add(item);
            }
            return banners;
        } catch (JSONException e) {
            return null;
        }
    }
}
