package com.baidu;

import java.io.BufferedOutputStream;

/**
 * Settings of one trace log: the ids it records, whether it runs, the file it writes to, the
 * header written first, and which record types and ids it accepts.
 */
public abstract class TraceConfigBase {
    /** Ids of the records this log collects. */
    public int[] ids;

    public abstract boolean isEnabled();

    public abstract boolean isDisabled();

    public abstract void writeHeader(BufferedOutputStream os) throws Exception;

    public abstract String getLogKey();

    public abstract boolean isValidType(int type);

    public abstract boolean isValidId(int id);
}
