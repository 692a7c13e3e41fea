package com.baidu;

import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The data collector's own listener: for each config it writes the device and app facts beside the
 * downloaded config, so that the upload carries them, and drops them once the upload is done.
 */
public class ListItem implements TextCallback2 {

    public File reportFile() {
        return new File(FilePathManager.getInstance().getExternalFilesPath("datafeedback"), "device_info.txt");
    }

    @Override
    public void onMessage(String message) {
        String text = "model=" + Build.MODEL + "\nsdk=" + Build.VERSION.SDK_INT
                + "\npackage=" + AppConfig3.getApplication().getPackageName() + "\nconfig=" + message + "\n";
        try (FileOutputStream out = new FileOutputStream(reportFile())) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("DataCollectorHandler", "write device info fail:" + Log.getStackTraceString(e));
        }
    }

    @Override
    public void onDone() {
        reportFile().delete();
    }
}
