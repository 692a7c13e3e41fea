/*
 * Holds one statistics record: a type, a source and a growing list of long ids, each field mapped
 * to a JSON key by @JsonKey.
 */
package com.baidu;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class StatisticsRecord {
    @JsonKey("data")
    public List<Long> data;
    @JsonKey("source")
    public int source;
    @JsonKey("type")
    public int type;

    public StatisticsRecord(int i, int i2) {
        AppMethodBeat.i(138135);
        this.type = i;
        this.source = i2;
        this.data = new ArrayList();
        AppMethodBeat.o(138135);
    }

    public void addId(Long l) {
        AppMethodBeat.i(138138);
        // Each added id logs the whole list so far, so log lines lengthen as ids accumulate.
        this.data.add(l);
        Log.i("Statistics", "type = " + this.type + ", page = " + this.source + ", ids = " + this.data.toString());
        AppMethodBeat.o(138138);
    }
}
