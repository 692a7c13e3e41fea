/*
 * Declares one method that turns an authority and two files into a Uri.
 */
package com.baidu;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public interface FileUriProvider {
    Uri getFileUri(Context context, String authority, File file, File file2);
}
