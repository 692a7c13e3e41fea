/*
 * Saves image bytes into the shared Pictures collection through the MediaStore. saveFile and
 * saveStream call insertImage to create an entry, copy the bytes into that entry's output stream,
 * and then call markImageComplete to publish it. From Android Q on, the entry is inserted with
 * is_pending set to 1 and a relative path, and the flag is later cleared. On older versions
 * insertImage builds a real file path in the public Pictures directory, adding "(n)" suffixes to
 * avoid name clashes, and the finished file is passed to the media scanner. getMimeType derives
 * the content type from the name's extension.
 */
package com.baidu;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaStoreHelper {
    public static final String directoryPictures = Environment.DIRECTORY_PICTURES;

    /**
     * Carries the chosen file out of insertImage, which returns only a Uri; it stays null from Q
     * on, where markImageComplete does not read it.
     */
    public static class FileHolder {
        public File file;
    }

    /**
     * str is the display name and also decides the MIME type. A missing or unreadable file raises
     * FileNotFoundException before any entry is inserted.
     */
    public static void saveFile(File file, Context context, String str) throws FileNotFoundException {
        AppMethodBeat.i(34274);
        if (file.exists() && file.canRead()) {
            saveStream(new FileInputStream(file), context, str);
            AppMethodBeat.o(34274);
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("File '");
        sb.append(file);
        sb.append("' does not exist");
        FileNotFoundException fileNotFoundException = new FileNotFoundException(sb.toString());
        AppMethodBeat.o(34274);
        throw fileNotFoundException;
    }

    /**
     * inputStream is closed both on the early return and after the copy. Copy errors are only
     * logged, so the caller gets no failure signal.
     */
    public static void saveStream(InputStream inputStream, Context context, String str) {
        AppMethodBeat.i(34281);
        ContentResolver contentResolver = context.getContentResolver();
        FileHolder fileHolder = new FileHolder();
        Uri insertImage = insertImage(contentResolver, str, fileHolder);
        if (insertImage == null) {
            IoUtils4.closeQuietly((Closeable) inputStream);
            AppMethodBeat.o(34281);
            return;
        }
        OutputStream outputStream = null;
        try {
            outputStream = contentResolver.openOutputStream(insertImage);
            if (outputStream != null) {
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                // Reached only after the whole stream is copied; if an IOException occurs, the
                // entry is never published, and from Q on it stays pending.
                markImageComplete(insertImage, context, contentResolver, fileHolder.file);
            }
        } catch (IOException e) {
            Logger11.logException(e);
        } finally {
            IoUtils4.closeQuietly(outputStream);
            IoUtils4.closeQuietly((Closeable) inputStream);
            AppMethodBeat.o(34281);
        }
    }

    public static Uri insertImage(ContentResolver contentResolver, String str, FileHolder fileHolder) {
        AppMethodBeat.i(34292);
        ContentValues contentValues = new ContentValues();
        contentValues.put("mime_type", getMimeType(str));
        // MediaStore date columns hold seconds since the epoch, hence the division of the
        // millisecond clock by 1000.
        Long valueOf = Long.valueOf(System.currentTimeMillis() / 1000);
        contentValues.put("date_added", valueOf);
        contentValues.put("date_modified", valueOf);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put("_display_name", str);
            contentValues.put("relative_path", directoryPictures);
            contentValues.put("is_pending", Integer.valueOf(1));
            // The pending flag keeps the new entry hidden from other apps until markImageComplete
            // clears it.
            Uri insert = contentResolver.insert(MediaStore.Images.Media.getContentUri("external_primary"), contentValues);
            AppMethodBeat.o(34292);
            return insert;
        }
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(directoryPictures);
        // If the Pictures directory neither exists nor can be created, null is returned and
        // saveStream closes the stream without writing.
        if (externalStoragePublicDirectory.exists() || externalStoragePublicDirectory.mkdirs()) {
            File file = new File(externalStoragePublicDirectory, str);
            int i = 1;
            // Example: "cat.png" splits into "cat" and ".png", so clashes try "cat(1).png", then
            // "cat(2).png", and so on; a name without a dot gets an empty extension.
            int lastIndexOf = file.getName().lastIndexOf(".");
            String name = lastIndexOf == -1 ? file.getName() : file.getName().substring(0, lastIndexOf);
            String extension = lastIndexOf == -1 ? "" : file.getName().substring(lastIndexOf);
            // append "(n)" to the base name until no existing entry uses the path
            for (Uri findImageUri = findImageUri(contentResolver, file.getAbsolutePath()); findImageUri != null; findImageUri = findImageUri(contentResolver, file.getAbsolutePath())) {
                StringBuilder sb = new StringBuilder();
                sb.append(name);
                sb.append("(");
                sb.append(i);
                sb.append(")");
                sb.append(extension);
                file = new File(externalStoragePublicDirectory, sb.toString());
                i++;
            }
            contentValues.put("_display_name", file.getName());
            // _data records the exact path chosen by the loop above, which the media scanner later
            // receives.
            contentValues.put("_data", file.getAbsolutePath());
            fileHolder.file = file;
            Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            AppMethodBeat.o(34292);
            return insert;
        }
        AppMethodBeat.o(34292);
        return null;
    }

    public static void markImageComplete(Uri uri, Context context, ContentResolver contentResolver, File file) {
        AppMethodBeat.i(34297);
        ContentValues contentValues = new ContentValues();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Before Q there is no pending flag to clear, so the file path is scanned instead,
            // with no MIME type and no callback.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        } else {
            contentValues.put("is_pending", Integer.valueOf(0));
            contentResolver.update(uri, contentValues, null, null);
        }
        AppMethodBeat.o(34297);
    }

    /**
     * Returns a Uri when a path is already taken, either as a file Uri for a readable file on disk
     * or as a content Uri for a MediaStore row whose _data matches; from Q on it always returns
     * null.
     */
    public static Uri findImageUri(ContentResolver contentResolver, String str) {
        AppMethodBeat.i(34310);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AppMethodBeat.o(34310);
            return null;
        }
        File file = new File(str);
        if (file.canRead() && file.exists()) {
            Uri fromFile = Uri.fromFile(file);
            AppMethodBeat.o(34310);
            return fromFile;
        }
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor query = contentResolver.query(uri, new String[]{"_id", "_data"}, "_data== ?", new String[]{str}, null);
        // The cursor is closed on both the found and the not-found branch before returning.
        if (query != null && query.moveToFirst()) {
            long id = query.getLong(query.getColumnIndexOrThrow("_id"));
            query.close();
            Uri withAppendedId = ContentUris.withAppendedId(uri, id);
            AppMethodBeat.o(34310);
            return withAppendedId;
        }
        if (query != null) {
            query.close();
        }
        AppMethodBeat.o(34310);
        return null;
    }

    /**
     * Matching ignores case, and unknown extensions or names without one fall back to image/png.
     */
    public static String getMimeType(String str) {
        AppMethodBeat.i(34319);
        String lowerCase = str.toLowerCase();
        if (lowerCase.endsWith(".png")) {
            AppMethodBeat.o(34319);
            return "image/png";
        } else if (lowerCase.endsWith(".jpg") || lowerCase.endsWith(".jpeg")) {
            AppMethodBeat.o(34319);
            return "image/jpeg";
        } else if (lowerCase.endsWith(".webp")) {
            AppMethodBeat.o(34319);
            return "image/webp";
        } else if (lowerCase.endsWith(".gif")) {
            AppMethodBeat.o(34319);
            return "image/gif";
        } else {
            AppMethodBeat.o(34319);
            return "image/png";
        }
    }
}
