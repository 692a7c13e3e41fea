package com.vivo.upgradelibrary.common.utils;

import com.vivo.upgradelibrary.common.log.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * SHA-256 of files (the downloaded packages and the installed app's own apk), in lower-case hex.
 */
public final class ApkHasher {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private ApkHasher() {
    }

    /** The file's SHA-256, or null when it cannot be read. */
    public static String hashFile(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            return toHexString(digest.digest());
        } catch (Exception e) {
            Logger2.error("ApkHasher", "hash of " + file + " failed: " + e);
            return null;
        }
    }

    /** Like hashFile, but "000000" (the query's "unknown") when the file cannot be read. */
    public static String computeHash(File file) {
        String hash = hashFile(file);
        return hash == null ? "000000" : hash;
    }

    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[2 * i] = HEX[(bytes[i] >> 4) & 0xf];
            chars[2 * i + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(chars);
    }
}
