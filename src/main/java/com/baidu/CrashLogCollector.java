/*
 * Gathers listed log files into one framed byte buffer for upload. collectData reads a name/tag
 * table. In mode 4 it reads each existing file, seals it with ZipLoader, and appends the tag, a
 * 4-byte little-endian length and the sealed bytes. In any other mode it deletes each listed file,
 * so nothing is framed and null comes back. upload sends the buffer through NetworkApi, and reset
 * does nothing.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.utils.ZipLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import okhttp3.ResponseBody;

public class CrashLogCollector extends BaseCollector {
    public CrashLogCollector() {
        AppMethodBeat.i(149293);
        AppMethodBeat.o(149293);
    }

    @Override
    public byte[] collectData(Context context) {
        AppMethodBeat.i(149295);
        // A missing table means there is nothing to collect, so null is returned before any buffer
        // is built.
        String[] loadStringTable = FileUtils4.loadStringTable(context, "crashlist");
        if (loadStringTable == null) {
            AppMethodBeat.o(149295);
            return null;
        }
        byte[] data = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int total = 0;
        // Entries come in pairs: file name, then the 8-byte tag written before its sealed content.
        for (int i = 0; i < loadStringTable.length; i += 2) {
            String internalFilesPath = FilePathManager.getInstance().getInternalFilesPath(loadStringTable[i]);
            // Outside mode 4 the files are only deleted: total stays 0, the size cap is never
            // checked, and the method returns null.
            if (AppConfig3.mode != 4) {
                FileUtil.deleteFile(internalFilesPath);
            } else {
                if (new File(internalFilesPath).exists()) {
                    if (loadStringTable[i].equals("core.debug.log")) {
                        data = FileUtil.readFile(internalFilesPath, true);
                    } else {
                        data = FileUtil.readFile(internalFilesPath, true);
                    }
                    // A null or empty read adds no record. An exception while sealing or writing
                    // drops that file and moves on to the next pair.
                    if (data != null && data.length > 0) {
                        try {
                            data = ZipLoader.seal(data, true);
                            // The length is that of the sealed bytes, not the raw file. For
                            // example, 300 sealed bytes are written as 0x2C, 0x01, 0x00, 0x00.
                            int length = data.length;
                            byteArrayOutputStream.write(loadStringTable[i + 1].getBytes());
                            total += 8;
                            byteArrayOutputStream.write(length & 255);
                            byteArrayOutputStream.write((length >> 8) & 255);
                            byteArrayOutputStream.write((length >> 16) & 255);
                            byteArrayOutputStream.write((length >> 24) & 255);
                            total += 4;
                            byteArrayOutputStream.write(data);
                            total += length;
                        } catch (Exception ignored) {
                        }
                    }
                }
                // The 51200-byte (50 KiB) cap is checked only after a file is appended, so the
                // last file can push the buffer past it.
                if (total >= 51200) {
                    break;
                }
            }
        }
        // With nothing framed, null is returned instead of the buffer.
        byte[] byteArray = total > 0 ? byteArrayOutputStream.toByteArray() : null;
        IoUtils4.closeQuietly(byteArrayOutputStream);
        AppMethodBeat.o(149295);
        return byteArray;
    }

    @Override
    public ApiCall<ResponseBody> upload(byte[] data) {
        // Sends the framed buffer as it is through the bn3/log pair also used by LogUploader; no
        // further header is added here.
        AppMethodBeat.i(149294);
        ApiCall<ResponseBody> uploadFileAlternate = NetworkApi.fetchResourceBytes("bn3", "log", data);
        AppMethodBeat.o(149294);
        return uploadFileAlternate;
    }

    @Override
    public void reset() {
    }
}
