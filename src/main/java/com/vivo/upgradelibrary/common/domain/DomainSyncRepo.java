/*
 * Syncs a key-to-domain table from a remote service into the shared preferences file
 * "sp_vivo_damons_domain_cache" and answers lookups from that file. prepare runs syncDomains,
 * which is throttled by timestamps and a counter kept in the same file. When the table is needed,
 * syncDomains first fetches a version and then the gzip-compressed contents. prepare writes any
 * returned entries and drops the in-memory copy, so the next getDomain re-reads the file. All
 * bookkeeping keys carry the repo name as a prefix, so several repos can share one preferences
 * file.
 */
package com.vivo.upgradelibrary.common.domain;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DomainSyncRepo extends DomainRepo {

    public final DomainHelper bridge;
    /**
     * 当日请求计数的起始时间
     */
    public String cdTimeKey = "_cd_t";
    /**
     * 上次同步成功的时间
     */
    public String lsTimeKey = "_ls_t";
    /**
     * 当日请求次数
     */
    public String uTimeKey = "_u_t";
    /**
     * 已同步的域名版本
     */
    public String dvKey = "_d_v";

    /**
     * 为true时改用备用域名请求
     */
    public boolean useFallbackHost = false;

    /**
     * 域名缓存
     */
    public Map cachedDomains = null;

    public String appCode = "";

    public DomainSyncRepo(DomainHelper paramDomainHelper, String paramString1, String paramString2) {
        super(paramString1);
        AppMethodBeat.i(114177);
        this.bridge = paramDomainHelper;
        // Prefixes every bookkeeping key with the repo name. For a repo named "abc", the
        // day-window key becomes "abc_cd_t" and the version key becomes "abc_d_v".
        this.cdTimeKey = (paramString1 + "_cd_t");
        this.lsTimeKey = (paramString1 + "_ls_t");
        this.uTimeKey = (paramString1 + "_u_t");
        this.dvKey = (paramString1 + "_d_v");
        this.appCode = paramString2;
        AppMethodBeat.o(114177);
    }

    @Override
    public final String getDomain(String key) {
        AppMethodBeat.i(114214);
        // Loads the whole preferences file once and keeps it until prepare clears it after a
        // successful write.
        if (cachedDomains == null) {
            cachedDomains = bridge.context.getSharedPreferences("sp_vivo_damons_domain_cache", 0).getAll();
        }

        if (cachedDomains != null) {
            final Object tmp = cachedDomains.get(key);
            String result;
            // Missing keys and non-String values, such as the stored long and int counters, fall
            // through to an empty string.
            if (tmp != null && tmp instanceof String) {
                result = (String) tmp;
                AppMethodBeat.o(114214);
                return result;
            }
        }
        AppMethodBeat.o(114214);
        return "";
    }

    public final HashMap syncDomains() {
        AppMethodBeat.i(114243);
        // Each sync starts on the primary host. The fallback host is switched on only by the retry
        // loop below.
        this.useFallbackHost = false;
        SharedPreferences domainPref = this.bridge.context.getSharedPreferences("sp_vivo_damons_domain_cache", 0);
        int domainSyncCount = domainPref.getInt(uTimeKey, 0);
        long currentTime = System.currentTimeMillis();
        // Skips syncing when the last success was less than 24 hours ago, returning null. A
        // negative difference, such as a clock set back, does not block.
        if (0 < currentTime - domainPref.getLong(lsTimeKey, 0L) && currentTime - domainPref.getLong(lsTimeKey, 0L) < 86400000) {
            AppMethodBeat.o(114243);
            return null;
        }
        // Starts a new 24-hour counting window when the stored window start is in the future or
        // more than a day old, and resets the count to zero.
        if (currentTime - domainPref.getLong(cdTimeKey, 0L) < 0 || currentTime - domainPref.getLong(cdTimeKey, 0L) > 86400000) {
            domainPref.edit().putLong(cdTimeKey, System.currentTimeMillis()).apply();
            domainSyncCount = 0;
        }
        // Allows at most three sync runs per window.
        if (domainSyncCount >= 3) {
            AppMethodBeat.o(114243);
            return null;
        }

        // The count is raised before any network call, so failed runs also use up the daily
        // allowance.
        domainPref.edit().putInt(this.uTimeKey, domainSyncCount + 1).apply();
        HashMap cacheDomain = new HashMap();
        int tryCount = 0;
        boolean versionCheck = false;
        String cacheVersion = null;
        // Makes up to three attempts. Once a version has been read, versionCheck stays true, so
        // later attempts only refetch the contents.
        while (tryCount < 3) {
            try {
                if (!versionCheck) {
                    cacheVersion = fetchDomainVersion();
                    if (cacheVersion != null && cacheVersion.length() > 0) {
                        String checkVersion = domainPref.getString(this.dvKey, "NONE");
                        versionCheck = true;
                        if (cacheVersion.equals(checkVersion)) {
                            currentTime = System.currentTimeMillis();
                            // If the server version matches the stored one and the last success
                            // was within 7 days, the loop stops with an empty map and nothing is
                            // rewritten. A repo that never synced has a last-success time of 0, so
                            // its difference exceeds 7 days and it never stops here.
                            if (0 <= currentTime - domainPref.getLong(lsTimeKey, 0L) && currentTime - domainPref.getLong(lsTimeKey, 0L) <= 604800000) {
                                break;
                            }
                        }
                    }
                }
                if (versionCheck && fetchDomainContent(cacheDomain)) {
                    // Records the success time and the version only after the contents were
                    // fetched and parsed.
                    domainPref.edit().putLong(lsTimeKey, System.currentTimeMillis()).putString(this.dvKey, cacheVersion).apply();
                    break;
                }
            } catch (Exception exception) {
                Logger2.warn("DomainHelper", "Some exception occurred in DHO:" + exception.toString());
            }

            // Retry trace: attempt 0 fails, newCount becomes 1, and the thread sleeps 60 s.
            // Attempt 1 fails, newCount becomes 2, the fallback host is enabled, and the thread
            // sleeps again. Attempt 2 fails, newCount becomes 3, and the loop ends. In the worst
            // case the calling thread sleeps for about two minutes.
            int newCount = tryCount + 1;
            if (newCount >= 3) {
                break;
            }
            if (newCount == 2) {
                this.useFallbackHost = true;
            }

            try {
                Thread.sleep(60000L);
            } catch (Exception exception2) {
                // 忽略等待被打断
            }

            tryCount = newCount;
        }
        AppMethodBeat.o(114243);
        return cacheDomain;
    }

    /**
     * 获取域名版本
     */
    public final String fetchDomainVersion() {
        AppMethodBeat.i(114269);
        HashMap hashMap = new HashMap();
        hashMap.put("code", appCode);
        // The version endpoint answers as plain text; the false flag selects readStream.
        String content = requestUrl("/domain/version?", hashMap, false);
        String version = null;
        if (content != null && content.length() > 0) {
            try {
                JSONObject jSONObject = new JSONObject(content);
                int status = jSONObject.getInt("status");
                // The data field is read as a string and parsed again as an object to get the
                // version. A missing field, a non-200 status or a parse error all yield null.
                version = jSONObject.getString("data");
                if (status == 200) {
                    version = new JSONObject(version).getString("version");
                } else {
                    version = null;
                }
            } catch (Exception e) {
                Logger2.warn("DomainHelper", "parseDomainVersion error:" + e.toString());
                version = null;
            }
        }
        AppMethodBeat.o(114269);
        return version;
    }

    @Override
    public final boolean prepare() {
        // Always returns true. Sync errors are only logged.
        AppMethodBeat.i(114210);
        try {
            HashMap cacheDomains = syncDomains();
            // A null map (throttled) or an empty map (version unchanged, or all attempts failed)
            // writes nothing.
            if (cacheDomains != null && cacheDomains.size() > 0) {
                SharedPreferences.Editor editor = bridge.context.getSharedPreferences("sp_vivo_damons_domain_cache", 0).edit();
                for (Map.Entry entry : (Set<Map.Entry>) cacheDomains.entrySet()) {
                    String str = (String) entry.getKey();
                    editor.putString(str, (String) entry.getValue());
                }
                // commit writes synchronously, so the entries are on disk before the cached map is
                // dropped below.
                if (!editor.commit()) {
                    Logger2.error("DomainHelper", "commit failed!");
                }
                // Forces the next getDomain to reload the file and see the new entries.
                this.cachedDomains = null;

            }
        } catch (Exception e) {
            Logger2.info("DomainHelper", "read or parse error", e);
        }
        AppMethodBeat.o(114210);
        return true;
    }

    /**
     * 请求域名数据
     */
    public final boolean fetchDomainContent(HashMap paramHashMap) {
        AppMethodBeat.i(114259);
        boolean result = true;
        HashMap hashMap = new HashMap();
        hashMap.put("code", appCode);
        // Sends the repo name as pkg alongside the app code. The true flag makes requestUrl read
        // the response as gzip.
        hashMap.put("pkg", name);
        String content = requestUrl("/domain/v3?", hashMap, true);
        if (content == null || content.length() <= 0) {
            result = false;
        } else {
            try {
                JSONObject jSONObject = new JSONObject(content);
                int status = jSONObject.getInt("status");
                JSONArray jArray = new JSONArray(jSONObject.getString("data"));
                int count = jArray.length();
                // A non-200 status or an empty array counts as a failure.
                if (status != 200 || count <= 0) {
                    result = false;
                } else if (count > 1000) {
                    Logger2.warn("DomainHelper", "contentsJArray size is too bigger then MAX_METADATAS_COUNT! " + count);
                    result = false;
                } else {
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jsonObject = jArray.getJSONObject(i);
                        if (jsonObject != null) {
                            String key = jsonObject.getString("key");
                            String value = jsonObject.getString("value");
                            // Entries with an empty key or value are skipped. The method still
                            // returns true if every entry is skipped.
                            if (key != null && key.length() > 0 && value != null && value.length() > 0) {
                                paramHashMap.put(key, value);
                            }
                        }
                    }

                }
            } catch (Exception e) {
                Logger2.warn("DomainHelper", "parseDomainContent error:" + e.toString());
                result = false;
            }
        }
        AppMethodBeat.o(114259);
        return result;
    }

    /**
     * 获取普通请求的内容
     */
    public static String readStream(HttpURLConnection conn) throws IOException {
        AppMethodBeat.i(114182);
        InputStream inputStream = null;
        ByteArrayOutputStream sb = new ByteArrayOutputStream();
        try {
            inputStream = conn.getInputStream();
            byte[] bArr = new byte[1024];
            while (true) {
                // Reads 1024-byte chunks until read reports end of stream. The bytes are decoded
                // with the platform default charset.
                int read = inputStream.read(bArr);
                if (read <= 0) {
                    break;
                }
                sb.write(bArr, 0, read);
            }
            return new String(sb.toByteArray());
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            AppMethodBeat.o(114182);
        }
    }

    /**
     * 获取普通Url请求的内容
     */
    public final String requestUrl(String s, HashMap params, boolean flag) {
        AppMethodBeat.i(114315);
        String domain = "";
        try {
            // Asks DomainHelper for the sync host unless fallback mode is on. If the lookup
            // throws, domain stays empty.
            if (!useFallbackHost) {
                domain = DomainHelper.getInstance().queryDomain("com.vivo.daemonService_domainsync_key", "", "com.vivo.daemonService.domainsync", false).trim();
            }
        } catch (Exception e) {
            Logger2.warn("DomainHelper", "getDomain error:" + e.toString());
        }
        try {
            // An empty or failed lookup, or fallback mode, uses the fixed fallback host.
            if (useFallbackHost || TextUtils.isEmpty(domain)) {
                domain = "sync-host.example";
            }
        } catch (Exception e) {
            Logger2.warn("DomainHelper", "getDomain error:" + e.toString());
        }

        String str2 = "https://" + domain + s;
        HttpURLConnection connection = null;
        try {
            StringBuilder builder = new StringBuilder();
            if (!params.isEmpty()) {
                for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                    builder.append(URLEncoder.encode((String) entry.getKey(), "UTF-8"));
                    builder.append("=");
                    builder.append(URLEncoder.encode((String) entry.getValue(), "UTF-8"));
                    builder.append("&");
                }
                str2 = str2 + builder.toString().trim();
                if (str2.endsWith("&")) {
                    str2 = str2.substring(0, str2.length() - 1);
                }
            }
            connection = (HttpURLConnection) new URL(str2).openConnection();
            connection.setConnectTimeout(20000);
            connection.setRequestMethod("GET");
            connection.setInstanceFollowRedirects(true);
            connection.connect();
            // A non-200 response returns null, as do exceptions. The connection is disconnected in
            // every case.
            if (connection.getResponseCode() == 200) {
                if (flag) {
                    return readGzipStream(connection);
                }
                return readStream(connection);
            }
            return null;
        } catch (Exception e) {
            Logger2.warn("DomainHelper", "getUrlContent error:" + e.toString());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            AppMethodBeat.o(114315);
        }
    }

    /**
     * 读取gzip压缩的响应内容
     */
    public static String readGzipStream(HttpURLConnection conn) throws IOException {
        AppMethodBeat.i(114200);
        InputStream is = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        GZIPInputStream gZIPInputStream = null;
        try {
            is = conn.getInputStream();
            byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                // Inflates 4096-byte chunks until read returns -1, then decodes the result as
                // UTF-8.
                gZIPInputStream = new GZIPInputStream(is);
                byte[] bArr = new byte[4096];
                while (true) {
                    int read = gZIPInputStream.read(bArr, 0, 4096);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(bArr, 0, read);
                }
            } catch (Throwable th) {
                // On any error the gzip stream is closed before the error is rethrown. The finally
                // block then closes the raw stream and the buffer.
                if (gZIPInputStream != null) {
                    gZIPInputStream.close();
                }
                throw th;
            }
            gZIPInputStream.close();
            byteArrayOutputStream.flush();
            return new String(byteArrayOutputStream.toByteArray(), "utf-8");
        } finally {
            if (is != null) {
                is.close();
            }
            if (byteArrayOutputStream != null) {
                byteArrayOutputStream.close();
            }
            AppMethodBeat.o(114200);
        }
    }
}
