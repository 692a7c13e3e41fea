/*
 * Backs up the user's own lazy corpus (the LAZY_MY type) to an account service and restores it.
 * syncCorpus writes the local corpus and a key file through prepareLocalCorpus, sends both, and
 * feeds the decrypted reply's "public" object to the LazyCorpusBackup store. uploadCorpus releases
 * the store, makes sure the key file exists and sends it, while recoverLazyCorpus reads the remote
 * record and, when the store says a restore is needed, downloads the corpus into a temporary file
 * and renames it over corpusPath. Each outcome goes to a SyncListener, which may be null.
 */
package com.baidu;

import okhttp3.ResponseBody;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.lazy.LazyCorpusManger;
import com.baidu.input.lazy.LazyInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

public class LazyCorpusSync {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile LazyCorpusSync instance;
    /**
     * Path of the LAZY_MY corpus cache file; also the target of the rename in recoverLazyCorpus.
     */
    public String corpusPath;
    /**
     * LAZY_MY backup path prefix with "key" appended; holds the JSON written by saveLazyInfo or
     * buildBackupJson.
     */
    public String keyPath;
    public LazyCorpusBackup store;

    public interface SyncListener {
        void onResult(boolean success);
    }

    public LazyCorpusSync() {
        AppMethodBeat.i(97722);
        this.store = new LazyCorpusBackup();
        this.corpusPath = LazyCorpusManger.getCacheFilePath(LazyCorpusManger.DefaultLazy.LAZY_MY.getType());
        this.keyPath = LazyCorpusManger.getBackupPathPrefix(LazyCorpusManger.DefaultLazy.LAZY_MY.getType()) + "key";
        AppMethodBeat.o(97722);
    }

    public static LazyCorpusSync getInstance() {
        AppMethodBeat.i(97729);
        if (instance == null) {
            synchronized (LazyCorpusSync.class) {
                try {
                    if (instance == null) {
                        instance = new LazyCorpusSync();
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(97729);
                    throw th;
                }
            }
        }
        LazyCorpusSync lazyCorpusSync = instance;
        AppMethodBeat.o(97729);
        return lazyCorpusSync;
    }

    /**
     * Returns the store's needsBackup answer, or false when store is null.
     */
    public boolean isStoreReady() {
        AppMethodBeat.i(97811);
        LazyCorpusBackup lazyCorpusBackup = this.store;
        if (lazyCorpusBackup != null) {
            boolean needsBackup = lazyCorpusBackup.needsBackup();
            AppMethodBeat.o(97811);
            return needsBackup;
        }
        AppMethodBeat.o(97811);
        return false;
    }

    public void releaseStore() {
        AppMethodBeat.i(97809);
        LazyCorpusBackup backup = this.store;
        if (backup != null) {
            backup.release();
        }
        AppMethodBeat.o(97809);
    }

    public void syncCorpus(final SyncListener syncListener) {
        AppMethodBeat.i(97792);
        // prepareLocalCorpus must succeed first, since it creates both files this request sends; a
        // failure there or a missing file reports false without a network call.
        if (prepareLocalCorpus()) {
            File file = new File(this.corpusPath);
            File file2 = new File(this.keyPath);
            if (file.exists() && file2.exists()) {
                AccountManager4.getInstance().fetchResourceWithBackup("lazycorpora", file, file2).enqueue(new ResponseCallback2() {
                    public void onResponse(ResponseBody responseBody) {
                        AppMethodBeat.i(149815);
                        try {
                            String string2 = responseBody.string();
                            // The cipher is created once on first use and then shared through
                            // AppConfig3.
                            if (AppConfig3.cipher == null) {
                                AppConfig3.initCipher();
                            }
                            // The reply is Base64 AES text decrypted with the shared cipher; only
                            // its "public" object is used.
                            JSONObject optJSONObject = new JSONObject(AppConfig3.cipher.AESB64Decrypt(string2, "UTF-8")).optJSONObject("public");
                            // A reply without "public" still counts as success: the store is left
                            // untouched, the statistic is recorded and the listener gets true.
                            if (optJSONObject != null) {
                                LazyCorpusSync.this.store.restore(optJSONObject);
                            }
                            StatisticsManager.getInstance().record(672);
                            if (syncListener != null) {
                                syncListener.onResult(true);
                            }
                        } catch (IOException | JSONException e) {
                            SyncListener syncListener2 = syncListener;
                            if (syncListener2 != null) {
                                syncListener2.onResult(false);
                            }
                        }
                        AppMethodBeat.o(149815);
                    }

                    @Override
                    public void onFail(int i, String str) {
                        AppMethodBeat.i(149814);
                        SyncListener syncListener2 = syncListener;
                        if (syncListener2 != null) {
                            syncListener2.onResult(false);
                        }
                        AppMethodBeat.o(149814);
                    }

                    @Override
                    public void onSuc(Object o) {
                        AppMethodBeat.i(149816);
                        // The generic result is cast and routed through onResponse, the same
                        // pattern the other callbacks in this class use.
                        onResponse((ResponseBody) o);
                        AppMethodBeat.o(149816);
                    }
                });
            } else {
                if (syncListener != null) {
                    syncListener.onResult(false);
                }
                AppMethodBeat.o(97792);
                return;
            }
        } else if (syncListener != null) {
            syncListener.onResult(false);
        }
        AppMethodBeat.o(97792);
    }

    public void uploadCorpus(final SyncListener syncListener) {
        AppMethodBeat.i(97805);
        // The store is released before the key file is checked and possibly written from
        // buildBackupJson.
        releaseStore();
        File file = new File(this.keyPath);
        if (!file.exists()) {
            // An existing key file is sent as it is; only a missing one is created, and the
            // request goes out whatever writeBytes returns.
            writeBytes(this.keyPath, this.store.buildBackupJson().getBytes());
        }
        AccountManager4.getInstance().fetchResourceToFile("lazycorpora", file).enqueue(new ResponseCallback2() {
            // The body is not read: any reply that reaches onResponse is reported as success.
            public void onResponse(ResponseBody responseBody) {
                AppMethodBeat.i(140589);
                SyncListener syncListener2 = syncListener;
                if (syncListener2 != null) {
                    syncListener2.onResult(true);
                }
                AppMethodBeat.o(140589);
            }

            @Override
            public void onFail(int i, String str) {
                AppMethodBeat.i(140588);
                SyncListener syncListener2 = syncListener;
                if (syncListener2 != null) {
                    syncListener2.onResult(false);
                }
                AppMethodBeat.o(140588);
            }

            @Override
            public void onSuc(Object o) {
                AppMethodBeat.i(140590);
                onResponse((ResponseBody) o);
                AppMethodBeat.o(140590);
            }
        });
        AppMethodBeat.o(97805);
    }

    public void recoverLazyCorpus(final SyncListener syncListener) {
        AppMethodBeat.i(97796);
        AccountManager4.getInstance().fetchResource("lazycorpora").enqueue(new ResponseCallback2() {
            public void onResponse(ResponseBody responseBody) {
                AppMethodBeat.i(105328);
                try {
                    String string2 = responseBody.string();
                    if (AppConfig3.cipher == null) {
                        AppConfig3.initCipher();
                    }
                    JSONObject jSONObject = new JSONObject(AppConfig3.cipher.AESB64Decrypt(string2, "UTF-8"));
                    // optInt gives 0 for a missing field, and tid and ctime both 0 mean there is
                    // no remote backup, reported as success. For example tid 0 and ctime 0 gives
                    // true at once, while tid 7 with no "public" object gives false.
                    int optInt = jSONObject.optInt("tid");
                    int optInt2 = jSONObject.optInt("ctime");
                    if (optInt != 0 || optInt2 != 0) {
                        if (jSONObject.optJSONObject("public") != null) {
                            // When needsRestore says no restore is needed, nothing is downloaded
                            // and the listener gets true.
                            if (LazyCorpusSync.this.store.needsRestore(jSONObject)) {
                                // The entry is looked up under "lazycorpora.conf" and the lazy
                                // corpus name; its url is the download source.
                                final BackupBase.FileEntry entry = LazyCorpusSync.this.store.getFileEntry(jSONObject, "lazycorpora.conf", BackupBase.FileNames.getLazyCorpusName());
                                // Download to a temporary file first, then replace the corpus file
                                final String str = LazyCorpusSync.this.corpusPath + ".temp";
                                NetworkApi.checkWithConfig(entry.url, str).enqueue(new ResponseCallback2() {
                                    public void onResponse(Boolean bool) {
                                        AppMethodBeat.i(142022);
                                        // Any existing corpus file is deleted first; the result of
                                        // renameTo then decides between true and false.
                                        File file = new File(LazyCorpusSync.this.corpusPath);
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                        if (new File(str).renameTo(file)) {
                                            SyncListener syncListener2 = syncListener;
                                            if (syncListener2 != null) {
                                                syncListener2.onResult(true);
                                            }
                                        } else {
                                            SyncListener syncListener3 = syncListener;
                                            if (syncListener3 != null) {
                                                syncListener3.onResult(false);
                                            }
                                        }
                                        AppMethodBeat.o(142022);
                                    }

                                    @Override
                                    public void onFail(int i, String str2) {
                                        AppMethodBeat.i(142021);
                                        SyncListener syncListener2 = syncListener;
                                        if (syncListener2 != null) {
                                            syncListener2.onResult(false);
                                        }
                                        AppMethodBeat.o(142021);
                                    }

                                    @Override
                                    public void onSuc(Object o) {
                                        AppMethodBeat.i(142023);
                                        onResponse((Boolean) o);
                                        AppMethodBeat.o(142023);
                                    }
                                });
                            } else if (syncListener != null) {
                                syncListener.onResult(true);
                            }
                            AppMethodBeat.o(105328);
                            return;
                        }
                        if (syncListener != null) {
                            syncListener.onResult(false);
                        }
                        AppMethodBeat.o(105328);
                        return;
                    }
                    if (syncListener != null) {
                        syncListener.onResult(true);
                    }
                    AppMethodBeat.o(105328);
                } catch (IOException | JSONException e) {
                    SyncListener syncListener2 = syncListener;
                    if (syncListener2 != null) {
                        syncListener2.onResult(false);
                    }
                    AppMethodBeat.o(105328);
                }
            }

            @Override
            public void onFail(int i, String str) {
                AppMethodBeat.i(105303);
                Logger5.info("bdimelog", "recoveryLazyCorpus fail , code:" + i + " , message:" + str);
                SyncListener syncListener2 = syncListener;
                if (syncListener2 != null) {
                    syncListener2.onResult(false);
                }
                AppMethodBeat.o(105303);
            }

            @Override
            public void onSuc(Object o) {
                AppMethodBeat.i(105330);
                onResponse((ResponseBody) o);
                AppMethodBeat.o(105330);
            }
        });
        AppMethodBeat.o(97796);
    }

    /**
     * Creates the info file only when it is missing and returns true for an existing one without
     * rewriting it. A regular file sitting where the parent directory should be is deleted so
     * mkdirs can create the directory; saveInfo's result is then returned.
     */
    public final boolean ensureLazyInfoFile(String str, LazyInfo lazyInfo) {
        AppMethodBeat.i(97738);
        File file = new File(str);
        boolean z = true;
        if (!file.exists()) {
            if (file.getParentFile().exists() && file.getParentFile().isFile()) {
                file.getParentFile().delete();
            }
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            z = LazyInfoUtils.saveInfo(str, lazyInfo);
        }
        AppMethodBeat.o(97738);
        return z;
    }

    /**
     * Overwrites path with a key JSON for the info. When the serialized info has at least 8 bytes
     * and BackupBase.digest returns non-null, the content is {"0":{"name":<lazy corpus
     * name>,"key":<digest read as UTF-8 text>}}; otherwise the empty object {} is written. Returns
     * the writeBytes result, or false on a JSON or encoding error.
     */
    public final boolean saveLazyInfo(String str, LazyInfo lazyInfo) {
        AppMethodBeat.i(97765);
        File file = new File(str);
        if (file.getParentFile().exists() && file.getParentFile().isFile()) {
            file.getParentFile().delete();
        }
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        JSONObject jSONObject = new JSONObject();
        try {
            byte[] bytes = LazyInfoUtils.infoToString(lazyInfo).getBytes();
            if (bytes != null && bytes.length >= 8) {
                byte[] encoded = BackupBase.digest(bytes);
                if (encoded != null) {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("name", BackupBase.FileNames.getLazyCorpusName());
                    jSONObject2.put("key", new String(encoded, "UTF-8"));
                    jSONObject.put(String.valueOf(0), jSONObject2);
                }
            }
            boolean writeBytes = writeBytes(str, jSONObject.toString().getBytes("UTF-8"));
            AppMethodBeat.o(97765);
            return writeBytes;
        } catch (JSONException unused) {
            AppMethodBeat.o(97765);
            return false;
        } catch (UnsupportedEncodingException unused2) {
            AppMethodBeat.o(97765);
            return false;
        }
    }

    /**
     * Replaces the file at str with bArr and returns true, or false for null bytes or any
     * Exception while opening or writing. Close errors are ignored, the parent directory is
     * prepared as in ensureLazyInfoFile, and other Throwables are rethrown after the stream is
     * closed.
     */
    public final boolean writeBytes(String str, byte[] bArr) {
        AppMethodBeat.i(97781);
        if (bArr == null) {
            AppMethodBeat.o(97781);
            return false;
        }
        File file = new File(str);
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            if (parentFile.exists() && parentFile.isFile()) {
                parentFile.delete();
            }
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
        }
        FileOutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(bArr);
                fileOutputStream.flush();
                try {
                    fileOutputStream.close();
                } catch (Exception unused) {
                }
                AppMethodBeat.o(97781);
                return true;
            } catch (Exception unused2) {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception unused3) {
                    }
                }
                AppMethodBeat.o(97781);
                return false;
            }
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception unused4) {
                }
            }
            AppMethodBeat.o(97781);
            throw th;
        }
    }

    /**
     * LazyCorpusManger.prepare runs before the info is loaded from the LAZY_MY cache path. The key
     * file is written only when the corpus file exists or was created, because && stops at the
     * first false.
     */
    public final boolean prepareLocalCorpus() {
        AppMethodBeat.i(97785);
        LazyCorpusManger.prepare();
        LazyInfo loadInfo = LazyInfoUtils.loadInfo(LazyCorpusManger.getCacheFilePath(LazyCorpusManger.DefaultLazy.LAZY_MY.getType()), true);
        boolean ensureLazyInfoFile = ensureLazyInfoFile(this.corpusPath, loadInfo) && saveLazyInfo(this.keyPath, loadInfo);
        AppMethodBeat.o(97785);
        return ensureLazyInfoFile;
    }
}
