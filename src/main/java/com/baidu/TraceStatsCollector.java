/*
 * Supplies the three BaseCollector hooks. collectData loads the request time log and encodes daily
 * metrics into a byte array. upload sends those bytes through NetworkApi and returns the pending
 * call. reset stores the current time as long option 2008 of the global config, deletes invalid
 * cached files and clears the string set registry.
 */
package com.baidu;

import okhttp3.ResponseBody;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Description: 收集数据并上传
 */
public class TraceStatsCollector extends BaseCollector {

    @Override
    public ApiCall<ResponseBody> upload(byte[] content) {
        AppMethodBeat.i(61762);
        ApiCall<ResponseBody> responseBodyApiCall = NetworkApi.fetchResourceBytes("an3",
                "ck", content);
        AppMethodBeat.o(61762);
        return responseBodyApiCall;
    }

    @Override
    public void reset() {
        AppMethodBeat.i(61769);
        ImeGlobal.abTestConfig.setLongOption((short) 2008, System.currentTimeMillis());
        FileCache.deleteInvalid();
        StringSetRegistry.clearEntries();
        AppMethodBeat.o(61769);
    }

    @Override
    public byte[] collectData(Context context) {
        AppMethodBeat.i(61764);
        RequestTimeLogger.getInstance().load(true, false);

        DiagnosticPayloadEncoder encoder = new DiagnosticPayloadEncoder();
        encoder.reportDailyMetrics(context);
        byte[] data = encoder.toBytes();
        AppMethodBeat.o(61764);
        return data;
    }

}
