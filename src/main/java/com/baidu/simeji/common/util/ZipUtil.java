/*
 * Zips a single file with zip4j into an archive at the same path plus ".zip", using DEFLATE at
 * normal level, and returns that archive; unZip extracts every entry of an archive into a target
 * directory. Failures surface as ZipException.
 */
package com.baidu.simeji.common.util;

import java.io.File;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;

public class ZipUtil {

    public static File compress(String filePath) throws ZipException {
        ZipFile mZipFile = new ZipFile(filePath + ".zip");

        ZipParameters config = new ZipParameters();
        config.setCompressionMethod(CompressionMethod.DEFLATE);
        config.setCompressionLevel(CompressionLevel.NORMAL);
        mZipFile.addFile(filePath, config);
        return mZipFile.getFile();
    }

    public static void unZip(String filePath, String targetPath) throws ZipException {
        ZipFile zipFile = new ZipFile(filePath);
        zipFile.extractAll(targetPath);
    }
}
