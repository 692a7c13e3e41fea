/*
 * Keeps statistics on disk under the app's files directory, encrypted when a cipher is set, by
 * joining each new JSON array onto the stored one. Every write runs through a processor that
 * decrypts the stored bytes, splices the new items onto them and re-encrypts the whole. Flushing
 * needs filter switch 1 and saving needs switch 2, and both do nothing when no filter is set.
 */
package com.baidu.stats.impl;

import android.content.Context;

import com.baidu.BaseCache;
import com.baidu.BufferWriter;
import com.baidu.CacheProcessor;
import com.baidu.DiskCacheConfig;
import com.baidu.LoadCallback;
import com.baidu.StatsCipher;
import com.baidu.StatsFilter;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;

public class BaseStats extends BaseCache {
    public BaseStats(Context context, String path) {
        super(buildConfig(context, path));
        storage.addProcessor(new CacheProcessor() {
            @Override
            public byte[] process(byte[] values) {
                StatsCipher cipher = getSecondaryListener();
                // Without a cipher the new bytes pass through unchanged, with no merge against
                // what is stored.
                if (cipher == null) {
                    return values;
                }
                byte[] realEntity = cipher.decrypt(getWriter(BaseStats.this).readBytes());
                // Nothing is stored yet, so the new array becomes the whole content.
                if (realEntity == null) {
                    return cipher.encrypt(values);
                } else {
                    try {
                        // The parsed array is discarded and a parse error is only printed, so the
                        // splice below runs either way.
                        new JSONArray(new String(realEntity));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Append the new JSON array's items to the stored array: drop the stored ']' and the new '['
                    byte[] res = new byte[realEntity.length + values.length - 1];
                    // For stored "[a]" and new "[b]", res is 5 bytes: "[a", then ',', then "b]",
                    // giving "[a,b]"; the new bytes must start with '['.
                    System.arraycopy(realEntity, 0, res, 0, realEntity.length - 1);
                    res[realEntity.length - 1] = ',';
                    System.arraycopy(values, 1, res, realEntity.length, values.length - 1);
                    return cipher.encrypt(res);
                }
            }
        });
    }

    /**
     * Exposes the protected storage so the anonymous processor can read the bytes stored so far.
     */
    public static BufferWriter getWriter(BaseStats stats) {
        return stats.storage;
    }

    private static DiskCacheConfig buildConfig(Context context, String path) {
        DiskCacheConfig.Builder builder = new DiskCacheConfig.Builder();
        builder.setType(1);
        builder.setPath(context.getFilesDir().getPath() + File.separator + path);
        return builder.build();
    }

    public void flush(boolean resetIndex) {
        StatsFilter sourceConfig = getSourceConfig();
        if (sourceConfig == null) {
            return;
        }
        if (!sourceConfig.isEnabled(1)) {
            return;
        }
        super.applyFlags(false, resetIndex);
    }

    /**
     * Does nothing here; subclasses' start methods call it as their start hook.
     */
    public void markStart(){}

    @Override
    public void saveToStorage(LoadCallback callback) {
        StatsFilter sourceConfig = getSourceConfig();
        if (sourceConfig == null) {
            return;
        }
        // Unlike the stream stats, a refused save returns without telling the callback.
        if (!sourceConfig.isEnabled(2)) {
            return;
        }
        super.saveToStorage(callback);
    }
}
