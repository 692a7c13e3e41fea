package com.vivo.upgradelibrary.common.domain;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.utils.ThreadPool;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the domain a module's server has on this device: the phone's own domain file first, then
 * the domains synced from the domain server; a key neither knows keeps the built-in domain.
 * Syncing runs in the background, so a new domain applies from the next lookup.
 */
public final class DomainHelper {
    private static final DomainHelper INSTANCE = new DomainHelper();

    public Context context;
    private final Map<String, LocalDomainRepo> localRepos = new HashMap<>();
    private final Map<String, DomainSyncRepo> syncRepos = new HashMap<>();

    public static DomainHelper getInstance() {
        DomainHelper helper = INSTANCE;
        if (helper.context == null) {
            helper.context = ModuleBridge.instance.getContext();
        }
        return helper;
    }

    /** The module's domain for the key, else defaultDomain; sync also refreshes the synced domains. */
    public String getDomain(String key, String defaultDomain, String module, boolean sync) {
        if (sync) {
            final DomainSyncRepo syncRepo = syncRepoOf(module);
            ThreadPool.getExecutor().execute(syncRepo::prepare);
        }
        return queryDomain(key, defaultDomain, module, false);
    }

    /** Like getDomain, without a sync. */
    public String queryDomain(String key, String defaultDomain, String module, boolean sync) {
        try {
            LocalDomainRepo local = localRepoOf(module);
            if (local.prepare()) {
                String domain = local.getDomain(key);
                if (!TextUtils.isEmpty(domain)) {
                    return domain;
                }
            }
            if (context != null) {
                String domain = syncRepoOf(module).getDomain(key);
                if (!TextUtils.isEmpty(domain)) {
                    return domain;
                }
            }
        } catch (Exception e) {
            Logger2.warn("DomainHelper", "lookup of " + key + " failed: " + e);
        }
        return defaultDomain;
    }

    private synchronized LocalDomainRepo localRepoOf(String module) {
        LocalDomainRepo repo = localRepos.get(module);
        if (repo == null) {
            repo = new LocalDomainRepo(this, module);
            localRepos.put(module, repo);
        }
        return repo;
    }

    private synchronized DomainSyncRepo syncRepoOf(String module) {
        DomainSyncRepo repo = syncRepos.get(module);
        if (repo == null) {
            repo = new DomainSyncRepo(this, module, "");
            syncRepos.put(module, repo);
        }
        return repo;
    }

    /** The file's bytes, or null when it cannot be read. */
    public static byte[] readFile(DomainHelper helper, File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    /** A domain file: a JSON array of {"key": ..., "value": ...}. */
    public static HashMap parseDomains(DomainHelper helper, byte[] content) throws Exception {
        HashMap<String, String> domains = new HashMap<>();
        JSONArray array = new JSONArray(new String(content, "UTF-8"));
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.getJSONObject(i);
            String key = entry.optString("key");
            String value = entry.optString("value");
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                domains.put(key, value);
            }
        }
        return domains;
    }
}
