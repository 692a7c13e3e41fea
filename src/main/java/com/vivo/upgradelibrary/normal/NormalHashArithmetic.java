/*
 * Hashing helpers backed by ApkHasher: a file's SHA-256 by path, a fixed placeholder IMEI string,
 * and a numeric id derived from the first path's hash.
 */
package com.vivo.upgradelibrary.normal;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.bridge.HashArithmetic;
import com.vivo.upgradelibrary.common.utils.ApkHasher;

import java.io.File;

/** 哈希算法接口的实现类 */
public final class NormalHashArithmetic implements HashArithmetic {

    @Override
    public final String getFileSha256(String path) {
        AppMethodBeat.i(112156);
        // A null or empty path returns null without touching the file system.
        if (TextUtils.isEmpty(path)) {
            AppMethodBeat.o(112156);
            return null;
        } else {
            Logger2.info("NormalHashArithmetic", "getSha256 path: " + path);
            String hash = null;
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                hash = ApkHasher.hashFile(file);
            }
            AppMethodBeat.o(112156);
            return hash;
        }
    }

    @Override
    public final String getPlaceholderImei() {
        // Fixed literal returned to callers that compare IMEIs against it.
        return "123456789012345";
    }

    @Override
    public final String getHashId(String... paths) {
        AppMethodBeat.i(112160);
        String result = null;
        // Only paths[0] is hashed and later arguments are ignored; a null or empty array returns
        // null, and an empty first path also yields null.
        if (paths != null && paths.length != 0) {
            String filePath = paths[0];
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                String sha256 = ApkHasher.hashFile(file);
                long idLong;
                // Hex digits 8 to 23 split into two 32-bit halves, hi and lo, which are added and
                // masked to 32 bits. Example: halves "00000001" and "00000002" give 3; "ffffffff"
                // and "00000001" give 4294967296, masked to 0.
                if (!TextUtils.isEmpty(sha256) && sha256.length() >= 24) {
                    // 取哈希中间16位hex
                    String subStr = sha256.substring(8, 24);
                    long hi = 0, lo = 0;
                    for (int i = 0; i < 8; i++) {
                        hi = (hi << 4) + Integer.parseInt(subStr.substring(i, i + 1), 16);
                    }

                    for (int i = 8; i < subStr.length(); i++) {
                        lo = (lo << 4) + Integer.parseInt(subStr.substring(i, i + 1), 16);
                    }
                    // 限制为32位无符号整数
                    idLong = (hi + lo) & 0xFFFFFFFFL;
                } else {
                    // 若哈希为空或长度不足，用纳秒时间戳兜底
                    idLong = System.nanoTime();
                }
                // When the hash is empty or shorter than 24 characters, the unmasked nanoTime is
                // used, so the id can exceed the 32-bit range and differs on every call.
                result = Long.toString(idLong);
            }

            AppMethodBeat.o(112160);
            return result;
        } else {
            AppMethodBeat.o(112160);
            return null;
        }
    }
}
