package com.baidu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The input automation's record of what was typed: in a debuggable build, each batch of typing
 * events that the stream statistics send is appended, as decrypted, to input_auto/stream.log in
 * the app's files, one batch a line, for an automated input run to compare with what it typed.
 */
public class InputAutoServiceImpl implements InputAutoService {

    /** The record of the fed batches. */
    public static File getRecordFile() {
        return new File(AppConfig3.getApplication().getFilesDir(), "input_auto" + File.separator + "stream.log");
    }

    @Override
    public boolean isEnabled() {
        return FeatureFlags.isDebugMode();
    }

    @Override
    public synchronized void feed(byte[] buffer) {
        if (buffer == null || buffer.length == 0) {
            return;
        }
        File record = getRecordFile();
        File dir = record.getParentFile();
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(record, true)) {
            out.write(buffer);
            out.write('\n');
        } catch (IOException e) {
            Logger5.d("InputAuto", "record not written: " + e.getMessage());
        }
    }
}
