/*
 * Data-collection task whose payload is what DataEncoder gathers from the context; reporting
 * flushes the shared DataCollector.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class InitDataTask extends DataCollectTask {
    public byte type = 0;

    public InitDataTask(byte type) {
        this.type = type;
    }

    @Override
    public byte[] collectData(Context context) {
        AppMethodBeat.i(148682);
        DataEncoder encoder = new DataEncoder();
        encoder.collect(context);
        byte[] data = encoder.toByteArray();
        AppMethodBeat.o(148682);
        return data;
    }

    @Override
    public void report() {
        AppMethodBeat.i(148683);
        // Only type 0 stores the current time under settings key 2022 before the flush.
        if (this.type == 0) {
            AppSettings.store.putLong((short) 2022, System.currentTimeMillis());
        }
        DataCollector.getInstance().flush();
        AppMethodBeat.o(148683);
    }
}
