/*
 * Builds a one-line message from a file, an optional second file and optional text. For example,
 * a, b and "x" give "a -> b: x", while a, null and null give just "a".
 */
package com.baidu;

import java.io.File;

public final class FileTransferMessagesKt {
    public static final String describeTransfer(File file, File file2, String str) {
        return buildTransferMessage(file, file2, str);
    }

    public static final String buildTransferMessage(File file, File file2, String str) {
        StringBuilder sb = new StringBuilder(file.toString());
        if (file2 != null) {
            sb.append(" -> " + file2);
        }
        if (str != null) {
            sb.append(": " + str);
        }
        return sb.toString();
    }
}
