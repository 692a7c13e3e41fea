package com.baidu;

/**
 * Hands out the app's server API, {@link CloudApiService}, made by the configured service
 * factory ({@link ConfigHolder#getServiceFactory()}). Callers reach it as getService() or
 * getInstance(); both give the same kind of service.
 */
public final class RequestManager {

    private RequestManager() {
    }

    /** The server API, made from the current network configuration. */
    public static CloudApiService getService() {
        return ConfigHolder.getServiceFactory().create(CloudApiService.class);
    }

    /** Same as {@link #getService()}. */
    public static CloudApiService getInstance() {
        return getService();
    }

    /**
     * Downloads a scene file by its key through {@link CloudApiService#getDirectDownload}: time is
     * the request time, sign the signature the caller made over time and key.
     */
    public static ApiCall<okhttp3.ResponseBody> downloadSceneFile(String time, String downloadKey, String sign) {
        return ObservableWrapper.wrap(getService().getDirectDownload(time, downloadKey, sign));
    }

    /** The server's list of the input types' packs (v5/gl/list), for a core with the 5G dictionaries. */
    public static ApiCall<DictionaryResponse> fetchByType() {
        return ObservableWrapper.wrap(getService().getFiveGList(1));
    }

    /** Fetches the resource at the url (a search card's video and the like) as a stream. */
    public static ApiCall<okhttp3.ResponseBody> fetchById(String url) {
        return ObservableWrapper.wrap(getService().fetchPlainUrl(url));
    }

    /**
     * The query parameters of a card search (/v5/search/data), as the voice search sends them:
     * qt 3, svc_id -1, s_hot 0, s_qr the query (left out when empty), doutu the emotion flag,
     * s_ac 1, is_ai 1 and del_more_card 1. The map is mutable, so callers add more (such as
     * "source").
     */
    public static java.util.Map<String, String> buildSearchParams(String query, boolean emotion) {
        java.util.Map<String, String> params = new java.util.HashMap<>(8);
        params.put("qt", "3");
        params.put("svc_id", "-1");
        params.put("s_hot", "0");
        if (!android.text.TextUtils.isEmpty(query)) {
            params.put("s_qr", query);
        }
        params.put("doutu", emotion ? "1" : "0");
        params.put("s_ac", "1");
        params.put("is_ai", "1");
        params.put("del_more_card", "1");
        return params;
    }

    /**
     * Merges the user words kept in the cloud under the bound account (/v5/uwscloud/merge):
     * params is the encoded account query, ukey the account's key, sent as the body.
     */
    public static ApiCall<okhttp3.ResponseBody> uploadWithUkey(String params, byte[] ukey) {
        return ObservableWrapper.wrap(getService().mergeUwsCloud(params, okhttp3.RequestBody.create(null, ukey)));
    }

    /**
     * Merges the settings backup kept in the cloud under the bound account
     * (/v5/pcsbackup/cloud_merge), with the account's key as the body.
     */
    public static ApiCall<okhttp3.ResponseBody> uploadUkeyForKey(String params, byte[] ukey) {
        return ObservableWrapper.wrap(getService().mergePcsBackup(params, okhttp3.RequestBody.create(null, ukey)));
    }

    /**
     * Merges the lazy corpus backup (file type "lazycorpora", as its uploads name it) kept in the
     * cloud under the bound account (/v5/backup/cloud_merge), with the account's key as the body.
     */
    public static ApiCall<okhttp3.ResponseBody> uploadCorpora(String params, byte[] ukey) {
        return ObservableWrapper.wrap(getService().mergeCloudBackup(params, BackupBase.FileNames.getLazyCorpusName(), okhttp3.RequestBody.create(null, ukey)));
    }

    /** A page of the font list (v5/fonts/list): num fonts from the offset sf on, as a JSON array. */
    public static ApiCall<okhttp3.ResponseBody> fetchByRange(int sf, int num) {
        return ObservableWrapper.wrap(getService().getFontList(String.valueOf(sf), String.valueOf(num)));
    }
}
