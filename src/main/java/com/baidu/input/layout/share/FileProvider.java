package com.baidu.input.layout.share;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * The app's file provider for what it shares with other apps (authority
 * "com.baidu.input_vivo.ime.inputcontent"): content Uris for the app's files.
 */
public class FileProvider extends androidx.core.content.FileProvider {
    /** The content Uri of the file under the authority; the second file names the same file. */
    public static Uri getUriForFiles(Context context, String authority, File file, File sameFile) {
        return getUriForFile(context, authority, file);
    }
}
