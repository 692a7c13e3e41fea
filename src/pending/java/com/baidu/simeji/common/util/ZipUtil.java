package com.baidu.simeji.common.util;

import com.baidu.DateFormatConfig;
import com.baidu.ZipArchive;

import java.io.File;

import net.lingala.zip4j.exception.ZipException;

public class ZipUtil {

    /**
     * Writes next to the source, e.g. "/a/log" becomes "/a/log.zip".
     */
    public static File compress(String filePath) throws ZipException {
        ZipArchive mZipFile = new ZipArchive(filePath + ".zip");

        DateFormatConfig config = new DateFormatConfig();
        config.setPaddingWidth(8);
        config.setOffset(5);
        mZipFile.add(filePath, config);
        return mZipFile.getFile();
    }

    public static void unZip(String filePath, String targetPath) throws ZipException {
        ZipArchive zipFile = new ZipArchive(filePath);
        zipFile.extractAll(targetPath);
    }
}
