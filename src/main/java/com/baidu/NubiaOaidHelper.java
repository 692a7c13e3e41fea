/*
 * Reads an identifier string from a content provider: it queries a fixed URI, takes the
 * device_ids_grndid column of the first row and closes the cursor. It returns null when the
 * context is null, when the query yields no cursor, or when there are no rows.
 */
package com.baidu;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NubiaOaidHelper implements LabelProvider2 {
  @Override
  public String getLabel(Context context) {
    AppMethodBeat.i(26828);
    if (context == null) {
      AppMethodBeat.o(26828);
      return null;
    }

    String uri = "content://cn.nubia.provider.deviceid.dataid/oaid";
    String oaid = null;

    Cursor cursor = context.getContentResolver().query(Uri.parse(uri), null, null, null, null);
    if (cursor != null) {
      if (cursor.moveToNext()) {
        oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"));
      }
      cursor.close();
    }
    AppMethodBeat.o(26828);
    return oaid;
  }
}
