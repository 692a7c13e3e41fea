/*
 * Reads host resources described by a `HostInfo`, as text, bytes, a bitmap or a stream. The value
 * of `getType()` picks the source: type 1 is an asset named by `getName()`, and type 4 is a raw
 * resource whose id comes from `getLevel()`. Other types fall back to a file path in `getName()`
 * for bitmaps and streams, or give null for text. Failures are logged under the tag "FileUtils"
 * rather than thrown, except in `openStream`.
 */
package com.baidu;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 *资源文件读取工具类
 *
 */
public class FileUtils6 {

    /**
     * 读文本文件
     *
     * @param hostInfo hostInfo
     * @return String
     */
    public static String readText(HostInfo hostInfo) {
        AppMethodBeat.i(86055);
        // Type 1 reads an asset, type 4 reads a raw resource, and any other type returns null
        // without reading anything.
        if (hostInfo.getType() == 1) {
            String readAssetText = readAssetText(hostInfo);
            AppMethodBeat.o(86055);
            return readAssetText;
        } else if (hostInfo.getType() != 4) {
            AppMethodBeat.o(86055);
            return null;
        } else {
            String readRawText = readRawText(hostInfo.getContext(), hostInfo.getLevel());
            AppMethodBeat.o(86055);
            return readRawText;
        }
    }

    /**
     * 读asset文件
     *
     * @param hostInfo 信息
     * @return String
     */
    public static String readAssetText(HostInfo hostInfo) {
        AppMethodBeat.i(86069);
        try {
            InputStream open = hostInfo.getContext().getAssets().open(hostInfo.getName());
            // The buffer size is taken from `available()`, and the bytes are decoded as UTF-8.
            byte[] bArr = new byte[open.available()];
            open.read(bArr);
            open.close();
            String str = new String(bArr, StandardCharsets.UTF_8);
            AppMethodBeat.o(86069);
            return str;
        } catch (Exception e) {
            Logger13.error("FileUtils", e.toString());
            AppMethodBeat.o(86069);
            return null;
        }
    }

    /**
     * 读raw文件
     *
     * @param context 上下文
     * @param resId   資源id
     * @return String
     */
    public static String readRawText(Context context, int resId) {
        AppMethodBeat.i(86140);
        try {
            InputStream openRawResource = context.getResources().openRawResource(resId);
            byte[] bArr = new byte[openRawResource.available()];
            openRawResource.read(bArr);
            openRawResource.close();
            String str = new String(bArr, StandardCharsets.UTF_8);
            AppMethodBeat.o(86140);
            return str;
        } catch (Exception e) {
            Logger13.error("FileUtils", e.toString());
            AppMethodBeat.o(86140);
            return "";
        }
    }

    /**
     * 加载图片
     *
     * @param hostInfo hostInfo
     * @return Bitmap
     */
    public static Bitmap loadBitmap(HostInfo hostInfo) {
        AppMethodBeat.i(86086);
        try {
            // Any type other than 4, including type 1, is treated as a filesystem path and decoded
            // with `decodeFile`.
            if (hostInfo.getType() != 4) {
                Bitmap decodeFile = BitmapFactory.decodeFile(hostInfo.getName());
                AppMethodBeat.o(86086);
                return decodeFile;
            }
            InputStream openRawResource = hostInfo.getContext().getResources().openRawResource(hostInfo.getLevel());
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Raw resources decode to a hardware bitmap that is not premultiplied and not scaled
            // for screen density, so its pixels keep their stored size.
            options.inPreferredConfig = Bitmap.Config.HARDWARE;
            options.inPremultiplied = false;
            options.inScaled = false;
            Bitmap decodeStream = BitmapFactory.decodeStream(openRawResource, null, options);
            openRawResource.close();
            AppMethodBeat.o(86086);
            return decodeStream;
        } catch (Exception e) {
            Logger13.error("FileUtils", e.getMessage());
            AppMethodBeat.o(86086);
            return null;
        }
    }

    /**
     * 打开文件流
     *
     * @param hostInfo hostInfo
     * @return InputStream
     * @throws IOException IOException
     */
    public static InputStream openStream(HostInfo hostInfo) throws IOException {
        AppMethodBeat.i(86119);
        // Type 1 opens an asset, and every other type, including 4, opens `getName()` as a file
        // path. The caller owns the returned stream and must close it, and an `IOException`
        // reaches the caller.
        InputStream open = hostInfo.getType() == 1 ? hostInfo.getContext().getAssets().open(hostInfo.getName()) : new FileInputStream(hostInfo.getName());
        AppMethodBeat.o(86119);
        return open;
    }

    /**
     * 读取asset文件
     *
     * @param hostInfo hostInfo
     * @return byte[]
     */
    public static byte[] readAssetBytes(HostInfo hostInfo) {
        AppMethodBeat.i(86109);
        AssetManager assets = hostInfo.getContext().getAssets();
        byte[] bArr = null;
        // Try-with-resources closes both streams on every path.
        try (InputStream open = assets.open(hostInfo.getName());
             DataInputStream dataInputStream = new DataInputStream(open)) {
            bArr = new byte[open.available()];
            dataInputStream.read(bArr);
        } catch (IOException e) {
            // If opening fails the method returns null, but if reading fails after the buffer was
            // sized, that buffer is returned as it stands.
            Logger13.error("FileUtils", e.getMessage());
        }
        AppMethodBeat.o(86109);
        return bArr;
    }
}
