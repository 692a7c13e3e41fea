/*
 * Declares static JNI entry points for face detection and handwriting-track recognition, all
 * implemented natively. The libraries they need are loaded once, when the class is first
 * initialised.
 */
package com.baidu.input.skyhandwriting;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.NativeLibPathProvider;

import java.io.File;

public class SkyHandWritingNative {
    public static native void createFaceModel(Context context, String str, String str2);

    public static native void createFaceModelFromAssets(Context context, AssetManager assetManager, String str, String str2);

    public static native void destroyFaceModel();

    public static native HandInfo getHandResult();

    public static native String getVersionCode();

    public static native void handDetect();

    public static native void inputImage(byte[] bArr, int i, int i2, int i3, int i4);

    public static native void loadTrackRecognizer(String str);

    public static native char recognizeWritingPath(char[] cArr, int i);

    public static native String testNativeMethod();

    public static native void unloadTrackRecognizer();

    static {
        AppMethodBeat.i(93123);
        // A non-empty path from NativeLibPathProvider selects an external library folder. A null
        // or empty path falls straight back to the bundled library.
        if (!TextUtils.isEmpty(NativeLibPathProvider.getPath())) {
            File file = new File(NativeLibPathProvider.getPath(), "libface_detector.so");
            File file2 = new File(NativeLibPathProvider.getPath(), "liblkwman.so");
            File file3 = new File(NativeLibPathProvider.getPath(), "libskyHandwriting-jni.so");
            // All three files must exist in that folder, and they are loaded in this order with
            // the JNI library last. If any file is missing, nothing is loaded from the folder and
            // System.loadLibrary finds libskyHandwriting-jni.so on the default search path
            // instead. If loading throws, class initialisation fails, and every later use of these
            // methods fails too.
            if (file.exists() && file2.exists() && file3.exists()) {
                System.load(file.getAbsolutePath());
                System.load(file2.getAbsolutePath());
                System.load(file3.getAbsolutePath());
            } else {
                System.loadLibrary("skyHandwriting-jni");
            }
        } else {
            System.loadLibrary("skyHandwriting-jni");
        }
        AppMethodBeat.o(93123);
    }
}
