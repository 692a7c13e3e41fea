package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.front.clipboard.Record;

/**
 * The factory class that is used to create {@link Record} instances.
 */
public class ClipboardRecordFactory {
    /**
     * Builds a record that holds only str. Every other field is set to null, zero, OPT_NONE or
     * false.
     */
    public static Record newRecord(String str) {
        AppMethodBeat.i(134377);
        Record record = new Record();
        record.f(str);
        record.d(null);
        record.e(null);
        record.c(0L);
        record.d(0L);
        record.a(Record.OptType.OPT_NONE);
        record.a(false);
        record.b(false);
        AppMethodBeat.o(134377);
        return record;
    }
}
