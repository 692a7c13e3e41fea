/*
 * Reads, deletes and writes cache files, using the path and size limit from the config given at
 * construction. A write first passes the bytes through every registered processor in the order
 * they were added. It then appends to or overwrites the target file, optionally with a four-byte
 * little-endian length in front.
 */
package com.baidu;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * 类功能：文件缓存
 */
public abstract class BaseFileCache implements BufferWriter {
    public DiskCacheConfig config;
    public List<CacheProcessor> processors;

    /**
     * 构造方法
     *
     * @param config 缓存配置信息
     */
    public BaseFileCache(DiskCacheConfig config) {
        // The config cannot be null, because every file operation reads its path.
        if (config == null) {
            throw new IllegalArgumentException("Configuration should not be null");
        }
        this.config = config;
        processors = new LinkedList<CacheProcessor>();
    }

    /**
     * Null processors are dropped here, so the loop in writeBytes never calls through a null
     * entry.
     */
    @Override
    public void addProcessor(CacheProcessor processor) {
        if (processor == null) {
            return;
        }
        processors.add(processor);
    }

    /**
     * Returns null when the file is missing or empty, and also when opening or reading it throws.
     * Otherwise it returns a buffer sized to the file length after one read call.
     */
    @Override
    public byte[] readBytes() {
        File file = new File(config.path);
        byte bytes[] = null;
        FileInputStream inputStream = null;
        if (file.exists() && file.length() > 0) {
            try {
                inputStream = new FileInputStream(file);
                bytes = new byte[(int) file.length()];
                inputStream.read(bytes);
            } catch (IOException fe) {
                return null;
            } finally {
                closeQuietly(inputStream);
            }
        }
        return bytes;
    }

    @Override
    public void clear() {
        File file = new File(config.path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Returns true, without writing, for empty input and for input the processors turn into null
     * or empty. It also returns true when the existing target already exceeds config.maxSize; a
     * maxSize of zero or less disables that check. Only an IOException makes the result false.
     */
    public boolean writeBytes(byte[] bytes, String targetFile, boolean needLength, boolean append) {
        boolean res = true;
        if (bytes == null || bytes.length <= 0) {
            return res;
        }
        for (CacheProcessor processor : processors) {
            bytes = processor.process(bytes);
        }
        if (bytes == null || bytes.length <= 0) {
            return res;
        }
        File file = new File(targetFile);
        if (config.maxSize > 0
                && file.exists()
                && file.length() > config.maxSize) {
            return res;
        }
        FileOutputStream outputStream = null;

        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            int len = bytes.length;
            outputStream = new FileOutputStream(file, append);
            if (needLength) {
                // The length is written lowest byte first, so a length of 300 (0x12C) becomes the
                // bytes 0x2C, 0x01, 0x00, 0x00.
                outputStream.write((len & 0xFF));//低位
                outputStream.write((len >> 8) & 0xFF);//高位
                outputStream.write((len >> 16) & 0xFF);
                outputStream.write((len >> 24) & 0xFF);
            }
            outputStream.write(bytes, 0, len);
        } catch (IOException ioe) {
            ioe.printStackTrace();
            res = false;
        } finally {
            closeQuietly(outputStream);
        }
        return res;
    }

    /**
     * 关闭数据流
     *
     * @param closeable 数据流
     * @return 操作是否成功
     */
    public static boolean closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                return false;
            }
        }
        return true;
    }
}
