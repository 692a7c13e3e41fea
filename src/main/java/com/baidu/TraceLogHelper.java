/*
 * Holds process-wide log buffers and a lazily created LogRecorder. Each item the recorder emits is
 * reported to ErrorReporter3 and appended to the primary buffer. appendFileInfo writes directory
 * listings into the secondary buffer.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public abstract class TraceLogHelper implements TraceLogContract {
    public static LogRecorder logger = null;

    /**
     * 日志主缓存区
     */
    public static StringAccumulator primaryBuffer = new StringAccumulator();

    /**
     * 二级缓存区
     */
    public static StringAccumulator secondaryBuffer = new StringAccumulator();

    /**
     * 一些事件记录buffer
     */
    public static StringPathRecorder recentEvents = new StringPathRecorder(7);

    public TraceLogHelper() {
    }
    public static LogRecorder getLogger(int max) {
        // The recorder is made on the first call only, when max takes effect; later calls return
        // the same recorder whatever max they pass.
        if (logger == null) {
            LogRecorder newLogger = LogRecorders.create(new LogRecorders.Callback() {
                @Override
                public void onLog(String logItem, byte type) {
                    AppMethodBeat.i(132588);
                    // Type 0 is reported under one code and every other type under a second code.
                    ErrorReporter3.report(type == 0 ? 3587 : 3586, logItem);
                    getPrimaryBuffer().append(logItem);
                    AppMethodBeat.o(132588);
                }
            });
            newLogger.setMaxCount(max);
            logger = newLogger;
        }

        return logger;
    }

    public static StringAccumulator getPrimaryBuffer() {
        return primaryBuffer;
    }

    public static StringAccumulator getSecondaryBuffer() {
        return secondaryBuffer;
    }

    public static StringPathRecorder getRecentEvents() {
        return recentEvents;
    }

    /**
     * 将文件信息添加至日志buffer中
     *
     * @param file  对应文件
     * @param desc  描述信息
     */
    public static void appendFileInfo(Context ctx, File file, String desc) {
        // The record has the form path|name:length|...|desc, listing every entry in the file's
        // parent directory in listFiles order, including the file itself when it exists. Example:
        // for /d/a.zip in a directory that holds only a 10-byte a.zip, the record is
        // /d/a.zip|a.zip:10|desc.
        StringBuilder sb = new StringBuilder(file.getPath());
        sb.append("|");

        File unzipFile = file.getParentFile();
        boolean hasChild = false;
        if (null != unzipFile) {
            File[] children = unzipFile.listFiles();
            if (null != children && 0 < children.length) {
                hasChild = true;
                for (File child : children) {
                    sb.append(child.getName());
                    sb.append(":");
                    sb.append(child.length());
                    sb.append("|");
                }
            }
        }
        // A missing parent, a directory whose listFiles returns null, or an empty directory all
        // write no child in place of the listing.
        if (!hasChild) {
            sb.append("no child");
            sb.append("|");
        }
        sb.append(desc);
        getSecondaryBuffer().append(sb.toString());
    }
}
