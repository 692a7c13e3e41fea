/*
 * Stores eight bytes of install-source data in a file under the internal files path, with the file
 * name picked by a type byte. Values go into a fixed eight-slot buffer through putValue. save
 * writes the whole buffer, but only after at least one put.
 */
package com.baidu;

import com.baidu.AppInitializer;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileOutputStream;

public final class InstallSourceWriter {
    public byte[] data;
    public String filePath;
    public int count = 0;

    public InstallSourceWriter(Context context, byte type) {
        AppMethodBeat.i(152103);
        data = new byte[8];
        AppInitializer.initSafely(context);
        ResourceStrings.init(context, false);
        String fileName = "";
        // Types 0, 1 and 2 pick guide, shortcut and install. Any other type keeps the initial
        // name.
        if (type == 0x00) {
            fileName = "guide";
        } else if (0x01 == type) {
            fileName = "shortcut";
        } else if (0x02 == type) {
            fileName = "install";
        }
        filePath = FilePathManager.getInstance().getInternalFilesPath(fileName);
        AppMethodBeat.o(152103);
    }

    public void putValue(byte key, byte value) {
        // Keys must be 0 to 7, or the array access throws. count counts calls, so putting one key
        // twice adds 2.
        data[key] = value;
        count++;
    }

    public final void save() {
        AppMethodBeat.i(152104);
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            // With no puts the file is only created, and left empty if it is new. Otherwise all
            // eight bytes replace its contents, with unset slots written as 0.
            if (count >= 1) {
                FileOutputStream fileOutStr = new FileOutputStream(file, false);
                fileOutStr.write(data);
                fileOutStr.close();
            }
        } catch (Exception e) {}
        AppMethodBeat.o(152104);
    }

    public static void saveAll(Context context, InstallSourceWriter writer, byte type, byte[] save) {
        AppMethodBeat.i(152105);
        if (writer == null) {
            writer = new InstallSourceWriter(context, type);
        }
        if (writer != null) {
            for (byte i = 0; i < 8; i++) {
                // save must hold at least eight bytes, or indexing throws. Bytes past the eighth
                // are ignored.
                writer.putValue(i, save[i]);
            }
            writer.save();
        }
        AppMethodBeat.o(152105);
    }
}
