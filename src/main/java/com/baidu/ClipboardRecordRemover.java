/*
 * Clears the clipboard monitor's last-record time, but only when the given record's cloud key
 * matches the key ClipboardMonitor reports as already processed.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.front.clipboard.Record;

public class ClipboardRecordRemover implements ClipboardRecordRepository {

    @Override
    public void accept(Context context, Record record) {
        AppMethodBeat.i(140772);
        // A null record reaches clearIfCurrent and is ignored.
        clearIfCurrent(context, record);
        AppMethodBeat.o(140772);
    }

    public void clearIfCurrent(Context context, Record record) {
        AppMethodBeat.i(140771);
        String str = ClipboardMonitor.getProcessedCloudKey();
        // Nothing is cleared when the processed key is empty or differs from the record's key, for
        // example processed "a" against record "b".
        if (record == null || TextUtils.isEmpty(str) || !TextUtils.equals(str, record.getCloudKey())) {
            AppMethodBeat.o(140771);
            return;
        }
        ClipboardMonitor.clearLastRecordTime();
        AppMethodBeat.o(140771);
    }
}
