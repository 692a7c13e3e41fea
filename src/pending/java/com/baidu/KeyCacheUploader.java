/*
 * Reads up to two temporary cache files at construction, keeps their bytes by index along with a
 * JSON "key" entry that describes them, and deletes the files. uploadCachedKeys sends these bytes
 * and the current ukey through AccountApi. handleUploadResponse reads the decoded reply and may
 * start a UkeyLoader that reports back through this object's toUI. Results reach the wrapped
 * callback with flag 118 and "true" or "false" as the first parameter.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.ResponseBody;

/**
 * Implements UiCallback so it can pass itself to UkeyLoader and turn that loader's results into
 * flag-118 reports.
 */
public class KeyCacheUploader implements UiCallback {
    public UiCallback callback;
    public CacheKeyParser keyParser;
    public UkeyLoader pendingTask;
    /**
     * Null when no usable cache file was found. Otherwise it holds the file bytes under "0" and
     * possibly "1", plus a UTF-8 JSON entry under "key".
     */
    public HashMap<String, byte[]> cachedKeys;

    public KeyCacheUploader(UiCallback callback) {
        AppMethodBeat.i(147437);
        this.callback = callback;
        keyParser = new CacheKeyParser();
        // The temporary files are deleted during this load, so a second instance finds nothing and
        // gets null.
        cachedKeys = loadCachedKeys();
        AppMethodBeat.o(147437);
    }

    /**
     * Files shorter than 8 bytes, or with no key that BackupBase can extract, are skipped. If only
     * usrinfo.tmp is valid, index stays 0 and the map is {"0": user info bytes, "key": {"0":
     * {name, key}}}. If both are valid, kv goes under "0" and user info under "1".
     */
    public final HashMap<String, byte[]> loadCachedKeys() {
        AppMethodBeat.i(147444);
        String preKvName = FilePathManager.getInstance().getInternalCachePath("kv.tmp");
        boolean isKeyFileHere =
                ImeRuntime.getCacheManager().checkFile(preKvName);
        String cfgName = FilePathManager.getInstance().getInternalCachePath("usrinfo.tmp");
        boolean isCfgFileHere =
                ImeRuntime.getCacheManager().fileExists(cfgName);
        if (!isKeyFileHere && !isCfgFileHere) {
            AppMethodBeat.o(147444);
            return null;
        }
        HashMap<String, byte[]> map = new HashMap<>();
        byte[] bfKV = null;
        try {
            int index = 0;
            JSONObject all = new JSONObject();
            JSONObject json = null;
            if (isKeyFileHere) {
                bfKV = FileUtil.readFile(preKvName, false);
            }
            if (bfKV != null && bfKV.length >= 8) {
                byte[] ukeyTag = BackupBase.extractKey(bfKV);
                if (ukeyTag != null) {
                    map.put(String.valueOf(index), bfKV);

                    json = new JSONObject();
                    json.put("name", BackupBase.FileNames.getKvName());
                    json.put("key", new String(ukeyTag, "UTF-8"));
                    all.put(String.valueOf(index), json);
                    ++index;
                }
            }
            byte[] bfUserInfo = null;
            if (isCfgFileHere) {
                bfUserInfo = FileUtil.readFile(cfgName, false);
            }
            if (bfUserInfo != null && bfUserInfo.length >= 8) {
                byte[] ukeyTag = BackupBase.extractKey(bfUserInfo);
                if (ukeyTag != null) {
                    map.put(String.valueOf(index), bfUserInfo);

                    json = new JSONObject();
                    json.put("name", BackupBase.FileNames.getUserInfoName());
                    json.put("key", new String(ukeyTag, "UTF-8"));
                    all.put(String.valueOf(index), json);
                }
            }
            // json is non-null exactly when some entry was added, so both checks agree.
            if (map.size() > 0) {
                if (json != null) {
                    map.put("key", all.toString().getBytes("UTF-8"));
                    return map;
                }
            }
            return null;
        } catch (JSONException | UnsupportedEncodingException e) {
            return null;
        } finally {
            // Runs on every exit from the try block, including JSON and encoding failures, so the
            // temporary files are read at most once.
            FileUtil.deleteFile(cfgName);
            FileUtil.deleteFile(preKvName);
            AppMethodBeat.o(147444);
        }
    }

    /**
     * With nothing cached, reports success right away without any network call.
     */
    public void uploadCachedKeys() {
        AppMethodBeat.i(147438);
        List<String> names = new ArrayList<>();
        List<String> types = new ArrayList<>();
        List<byte[]> cks = new ArrayList<>();
        collectCacheEntries(names, types, cks);

        if (names.size() <= 0) {
            if (callback != null) {
                callback.toUI(118, new String[]{String.valueOf(true)});
            }
            AppMethodBeat.o(147438);
        } else {
            AccountApi.getInstance().uploadKeys(names.toArray(new String[0]),
                    types.toArray(new String[0]),
                    cks.toArray(new byte[0][]))
                    .runOn(ThreadPools.getBackgroundExecutor())
                    .enqueue(new RequestCallback<ResponseBody>() {
                        @Override
                        public void onSuc(ResponseBody body) {
                            AppMethodBeat.i(118004);
                            // Decode and parse errors report false to the callback.
                            try {
                                // A null body goes to handleUploadResponse as null, which reports
                                // "c:-100".
                                byte[] bodyBytes = body != null ? body.bytes() : null;
                                handleUploadResponse(bodyBytes);
                                // The cache is dropped only when handling did not throw, so a
                                // failed parse leaves the keys for another upload.
                                cachedKeys = null;
                            } catch (Exception ignored) {
                                if (callback != null) {
                                    callback.toUI(118, new String[]{String.valueOf(false)});
                                }
                            }
                            AppMethodBeat.o(118004);
                        }

                        @Override
                        public void onFail(int retCode, String msg) {
                            AppMethodBeat.i(118001);
                            if (callback != null) {
                                // A network failure reports false along with the return code as
                                // its second parameter.
                                callback.toUI(118, new String[]{
                                        String.valueOf(false),
                                        "" + retCode});
                            }
                            AppMethodBeat.o(118001);
                        }
                    });
            AppMethodBeat.o(147438);
        }
    }

    // 收集待上传的 cache key
    public final void collectCacheEntries(List<String> names,
                                     List<String> types,
                                     List<byte[]> cks) {
        AppMethodBeat.i(147440);
        if (cachedKeys == null) {
            AppMethodBeat.o(147440);
            return;
        }

        if (cachedKeys.size() <= 0) {
            AppMethodBeat.o(147440);
            return;
        }

        names.add("ukey");
        types.add("ukey");
        cks.add(AccountApi.getInstance().getUkey().getBytes());

        for (Map.Entry<String, byte[]> entry : cachedKeys.entrySet()) {
            String cacheName = entry.getKey();
            byte[] content = entry.getValue();
            try {
                names.add(cacheName);
                types.add("ck");
                cks.add(content);
            } catch (Exception e) {
                AppMethodBeat.o(147440);
                return;
            }
        }
        AppMethodBeat.o(147440);
    }

    // 解析 key，并加载 ukey
    public void handleUploadResponse(byte[] response) throws Exception {
        AppMethodBeat.i(147441);
        String[] params = new String[2];
        if (response == null || response.length <= 0) {
            params[0] = String.valueOf(false);
            params[1] = "c:-100";
        } else {
            String json = AccountApi.getInstance().decode(response);
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("error_code")) {
                params[0] = String.valueOf(false);
                params[1] = "c:-101";
            } else {
                if (keyParser.parse(jsonObject)) {
                    pendingTask = new UkeyLoader(this, keyParser);
                    pendingTask.fetchUkey();
                    AppMethodBeat.o(147441);
                    return;
                } else {
                    params[0] = String.valueOf(true);
                    params[1] = "c:0";
                }
            }
        }
        if (callback != null) {
            callback.toUI(118, params);
        }
        AppMethodBeat.o(147441);
    }

    /**
     * Cancels only the UkeyLoader's work, not an upload request that is still in flight.
     */
    public void cancelTask() {
        AppMethodBeat.i(147442);
        if (pendingTask != null) {
            pendingTask.cancelTasks();
        }
        AppMethodBeat.o(147442);
    }

    @Override
    public void toUI(int flags, String[] params) {
        AppMethodBeat.i(147443);
        String[] retParams = new String[1];
        if (params == null || params.length < 1
                || !String.valueOf(true).equals(params[0])) {
            retParams[0] = String.valueOf(false);
        } else {
            retParams[0] = String.valueOf(true);
        }
        if (callback != null) {
            callback.toUI(118, retParams);
        }
        AppMethodBeat.o(147443);
    }
}
