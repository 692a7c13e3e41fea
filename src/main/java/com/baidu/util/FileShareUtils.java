/*
 * Turns image files into shareable content Uris and saves copies into the shared Pictures/images/
 * folder. Both getUri overloads resolve through FileProvider with the fixed AUTHORITY, and
 * addPermission lets an intent's receiver read such a Uri when ConfigFlags asks for it. From
 * Android R on, saveFileToLocal inserts a MediaStore row and streams the file into it with
 * copyFileToUri. Below R it checks storage permission, copies the file directly and then runs a
 * media scan. Each method pairs AppMethodBeat.i and o with the same number, and the early returns
 * and rethrows call o before leaving.
 */
package com.baidu.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.baidu.AppConfig3;
import com.baidu.AppContext;
import com.baidu.ConfigFlags;
import com.baidu.FilePathManager;
import com.baidu.FileStreams;
import com.baidu.FileUtils8;
import com.baidu.PermissionManager;
import com.baidu.PermissionUtils;
import com.baidu.StreamUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.mpermissions.StoragePermissionException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileShareUtils {

  /**
   * Must match a FileProvider authority declared for the app; FileProvider.getUriForFile throws
   * IllegalArgumentException when no provider or configured path covers the file.
   */
  public static final String AUTHORITY = "com.baidu.input_vivo.ime.inputcontent";
  /**
   * Slashes on both ends let it join directly: "Pictures" + "/images/" gives "Pictures/images/",
   * and the legacy path becomes resultDir + insertFileName.
   */
  public static final String DIR_EXTERNAL_IMAGES = "/images/";

  public static void addPermission(Intent intent) {
    AppMethodBeat.i(13635);
    if (ConfigFlags.isUriPermissionNeeded()) {
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
    AppMethodBeat.o(13635);
  }

  public static Uri getUri(Context context, String imgPath) {
    AppMethodBeat.i(13625);
    Uri uriForFile = getUri(context, new File(imgPath));
    AppMethodBeat.o(13625);
    return uriForFile;
  }

  /**
   * Returns false when storage permission is missing (a request is fired and nothing is written)
   * or the legacy directory lookup fails. Returns true once the copy is done or when the legacy
   * target already exists. Throws IOException after removing whatever partial result was created.
   */
  public static boolean saveFileToLocal(String originFilePath, String insertFileName, String mimeType) throws IOException {
    AppMethodBeat.i(13668);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      ContentValues values = new ContentValues();
      values.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType);
      values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, insertFileName);
      values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + DIR_EXTERNAL_IMAGES);

      ContentResolver resolver = AppConfig3.getApplication().getContentResolver();
      Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
      if (uri == null) {
        AppMethodBeat.o(13668);
        throw new IOException("MediaStore insert returned null");
      }
      try {
        copyFileToUri(resolver, uri, originFilePath);
      } catch (Exception e) {
        // Removes the half-written MediaStore row so no empty entry is left under the display
        // name.
        resolver.delete(uri, null, null);
        AppMethodBeat.o(13668);
        throw e;
      }
    } else {
      if (!PermissionUtils.canAccessFiles()) {
        // Returns false right after asking, so the caller has to invoke this method again once
        // permission is granted.
        PermissionManager.getInstance().requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", 2, null);
        AppMethodBeat.o(13668);
        return false;
      }
      String resultDir;
      try {
        resultDir = FilePathManager.getInstance().getGlobalExternalPath(FileShareUtils.DIR_EXTERNAL_IMAGES);
      } catch (StoragePermissionException e) {
        AppMethodBeat.o(13668);
        return false;
      }
      String resultFilePath = resultDir + insertFileName;
      File resultFile = new File(resultFilePath);
      // A file with the same name already present counts as success and is not overwritten, even
      // if its content differs.
      if (resultFile.exists()) {
        AppMethodBeat.o(13668);
        return true;
      }
      try {
        FileUtils8.copyFileByPath(originFilePath, resultFilePath);
      } catch (IOException e) {
        resultFile.delete();
        AppMethodBeat.o(13668);
        throw e;
      }
      // Only the legacy branch scans; on R and above the MediaStore insert itself registers the
      // entry.
      MediaScannerConnection.scanFile(AppContext.getContext(), new String[]{resultFilePath}, null, null);
    }

    AppMethodBeat.o(13668);
    return true;
  }

  public static void copyFileToUri(ContentResolver cr, Uri outputUri, String sourcePath) throws IOException {
    AppMethodBeat.i(13691);
    InputStream input = null;
    OutputStream output = null;
    try {
      output = cr.openOutputStream(outputUri);
      input = FileStreams.openStream(sourcePath);
      StreamUtils.copy(input, output, 1024);
    } finally {
      // The input is closed before the output, and close errors are swallowed. An exception from
      // the copy still propagates through this finally block.
      try {
        if (input != null)
          input.close();
        if (output != null)
          output.close();
      } catch (IOException e) {
        // close failures are ignored
      }
    }
    AppMethodBeat.o(13691);
  }

  public static Uri getUri(Context context, File imgFile) {
    AppMethodBeat.i(13628);
    Uri uriForFile = FileProvider.getUriForFile(context, AUTHORITY, imgFile);
    AppMethodBeat.o(13628);
    return uriForFile;
  }

}
