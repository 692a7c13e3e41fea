/*
 * Imports saved symbols from a system file into the core's user symbols when the IME initializes,
 * then deletes the file. init reads a count and at most 32 records, passes the symbols to
 * userSymImport2 and logs a negative result; the text and enable callbacks do nothing.
 */
package com.baidu;

import com.baidu.IptCoreManager;
import com.baidu.ResourceStrings;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

public class SymbolFileLoader implements ImeInitializer {
    @Override
    public void init(Context context) {
        AppMethodBeat.i(145584);
        File file = new File(FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.sysFiles[3]));
        // A missing file is logged and init stops with nothing changed.
        if (!file.exists()) {
            Logger2.log("IPTCORE", "RecentSymbolManager2 init -> No such file : " + ResourceStrings.sysFiles[3]);
            AppMethodBeat.o(145584);
            return;
        }
        String[] strArr = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
        } catch (Exception ignored) {
        }
        DataInputStream dataInputStream = new DataInputStream(new BufferedInputStream(inputStream));
        int i = 0;
        try {
            i = dataInputStream.readInt();
            // Capping the count keeps the array at no more than 32 entries; a stored count of 40
            // reads 32 records and ignores the rest.
            if (i > 32) {
                i = 32;
            }
            strArr = new String[i];
            // each record: the symbol followed by two shorts
            for (int i2 = 0; i2 < i; i2++) {
                String readUTF = dataInputStream.readUTF();
                dataInputStream.readShort();
                dataInputStream.readShort();
                strArr[i2] = readUTF;
            }
        } catch (Exception ignored) {
        } finally {
            try {
                dataInputStream.close();
            } catch (Exception ignored) {
            }
        }
        // A read failure partway leaves the remaining entries null, yet the import still runs
        // whenever the count read was positive, and the file is deleted whatever the result.
        if (i > 0) {
            int result = IptCoreManager.getFeatureConfig().userSymImport2(strArr);
            FileUtils8.forceDelete(file);
            if (result < 0) {
                try {
                    // Logs the symbol list with the negative result code.
                    Logger2.log("IPTCORE", "symImport:: " + Arrays.toString(strArr) + ", " + result);
                } catch (Exception ignored) {
                }
            }
        }
        AppMethodBeat.o(145584);
    }

    @Override
    public void onTextChanged(String str) {
    }

    @Override
    public void onEnabledChanged(boolean z) {
    }
}
