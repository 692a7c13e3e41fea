package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * What a click on a search or fresh-word entry does: the entry's click type, the ad that an ad
 * entry carries, and opening a web link. The keys are those that ad entries use elsewhere
 * (AdItem: "click_type", "click_link", "ad_id").
 */
public class ClickHandler {
    private static final ClickHandler INSTANCE = new ClickHandler();

    public static ClickHandler getInstance() {
        return INSTANCE;
    }

    /** The entry's click type ("click_type"); 0 for a null entry or one without it. */
    public int getClickType(JSONObject item) {
        return item == null ? 0 : item.optInt("click_type", 0);
    }

    /**
     * The ad of an entry: its id ("ad_id") and where a click goes ("click_link"); null when the
     * entry has no click link.
     */
    public AdInfo2 parseAd(JSONObject item) {
        if (item == null) {
            return null;
        }
        String link = item.optString("click_link", null);
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        AdInfo2 ad = new AdInfo2();
        ad.clickUrl = link;
        ad.id = item.has("ad_id") ? item.optString("ad_id") : null;
        return ad;
    }

    /** The ads of the slots, as the ad list gave them. */
    private final java.util.Map<Byte, AdInfo2> slotAds = new java.util.concurrent.ConcurrentHashMap<>();

    /** The ad of a slot, or null while the ad list holds none for it. */
    public AdInfo2 getAdInfo(byte slot) {
        return slotAds.get(slot);
    }

    /** Keeps the ad that the ad list gave for a slot. */
    public void putAdInfo(byte slot, AdInfo2 ad) {
        slotAds.put(slot, ad);
    }

    /** Asks the ads' manager for a fresh ad list. */
    public static void refresh() {
        AdManager.getInstance().refresh(false, false);
    }

    /** Opens an http(s) link in the browser, from outside an activity. */
    public static boolean openWebUrl(String url) {
        Context context = AppConfig3.getApplication();
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
