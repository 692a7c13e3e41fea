/*
 * Stand-in for com.bykv.vk.openvk.ITTProvider, the content-provider interface of the bykv "openvk" ad SDK, which
 * this build does not carry; the ad service is not rebuilt. It declares the calls that the
 * project's provider proxy forwards.
 */
package com.bykv.vk.openvk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** A table that the ad SDK serves through its content provider. */
public interface ITTProvider {
    void init();

    void injectContext(Context context);

    String getTableName();

    String getType(Uri uri);

    Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    Uri insert(Uri uri, ContentValues values);

    int delete(Uri uri, String selection, String[] selectionArgs);

    int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);
}
