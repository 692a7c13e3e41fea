package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.front.clipboard.Record;

/**
 * The factory class that is used to create {@link Record} instances.
 */
public class ClipboardRecordFactory {
    /**
     * Builds a record that holds only str. Every other field is set to null, zero, OPT_NONE or
     * false; the md5 then follows the text.
     */
    public static Record newRecord(String str) {
        AppMethodBeat.i(134377);
        Record record = new Record();
        record.setContent(str);
        record.setMd5(null);
        record.setCloudKey(null);
        record.setCreatedTime(0L);
        record.setUpdatedTime(0L);
        record.setOptType(Record.OptType.OPT_NONE);
        record.setSystemClipboard(false);
        record.setFromClipboard(false);
        AppMethodBeat.o(134377);
        return record;
    }
}
