package com.baidu.input;

import android.os.Environment;

import com.baidu.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchG1 {
    @Test
    public void run() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        ImeService s = Robolectric.buildService(ImeService.class).create().get();
        try {
            s.onInitializeInterface();
            System.out.println("G1: onInitializeInterface DONE");
        } catch (Throwable t) {
            t.printStackTrace(System.out);
            throw t;
        }
    }
}
