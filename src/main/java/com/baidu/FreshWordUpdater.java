package com.baidu;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Brings the hot-word dictionary up to the hot words that the page shows: asks the hot-word
 * server (uri 13) for the dictionary of the newest words' version, writes it to the cache file
 * "fsw" and installs it into the input engine. The page hears the outcome as a reply of type 4:
 * "true" once installed, "3" when the installed dictionary is already that version, and an
 * empty reply when the download or the install failed.
 */
public class FreshWordUpdater {
    public static final int REPLY = 4;
    /** The reply when nothing had to be updated. */
    public static final String UP_TO_DATE = "3";

    public final UiCallback listener;

    public FreshWordUpdater(UiCallback listener) {
        this.listener = listener;
    }

    public void start() {
        FreshWordList words = HotWordView.getFreshWordData();
        int version = words == null ? 0 : words.getVersion();
        String url = ResourceStrings.uris[13] + "?cell=1&ver=" + version;
        new NetCall<ResponseBody>(url).enqueue(new RequestCallback<Object>() {
            @Override
            public void onSuc(Object body) {
                String path = FilePathManager.getInstance().getInternalCachePath("fsw");
                boolean installed;
                try {
                    installed = FileUtil.writeFile(path, ((ResponseBody) body).bytes())
                            && ImeGlobal.getCacheManager().installCell(path) >= 0;
                } catch (IOException e) {
                    installed = false;
                }
                listener.toUI(REPLY, installed ? new String[]{"true"} : new String[0]);
            }

            @Override
            public void onFail(int code, String message) {
                // 304: the server has no newer dictionary than the version asked with.
                listener.toUI(REPLY, code == 304 ? new String[]{UP_TO_DATE} : new String[0]);
            }
        });
    }
}
