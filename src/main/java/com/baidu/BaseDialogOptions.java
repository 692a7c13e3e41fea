/*
 * Base for dialog option sets that hold a title, a summary, key labels and a parallel byte array,
 * all exposed through the ImeDataSource2 accessors. A static table of delete-dialog labels is
 * shared by every instance; it is loaded from resources and indexed by a byte option.
 */
package com.baidu;

import android.content.Context;

import com.baidu.input_vivo.R;

public abstract class BaseDialogOptions implements ImeDataSource2 {
    public static String[] deleteOptions;
    public byte[] data;
    public String[] options;
    public String summary;
    public String title;

    public static void loadDeleteOptions(Context context) {
        if (context == null) {
            deleteOptions = null;
        } else {
            // The context only decides between clearing and loading; the strings come from the
            // application object's resources, not from the context passed in.
            deleteOptions = AppConfig3.getApplication().getResources().getStringArray(R.array.deldialog);
        }
    }

    public static String getDeleteOption(byte option) {
        String[] names = deleteOptions;
        // Negative bytes and indexes past the table give null, as does any call made before
        // loadDeleteOptions has filled the table.
        if (names == null || option < 0 || option >= names.length) {
            return null;
        }
        return names[option];
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getDescription() {
        return this.summary;
    }

    @Override
    public final String[] getKeys() {
        return this.options;
    }

    @Override
    public final byte getItem(int index) {
        byte[] items = this.data;
        // Missing data or an out-of-range index yields -1 instead of throwing.
        if (items == null || index < 0 || index >= items.length) {
            return (byte) -1;
        }
        return items[index];
    }
}
