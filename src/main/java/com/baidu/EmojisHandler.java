/*
 * Reads the notification's messageVersion and compares it with two longs in
 * ImeGlobal.abTestConfig: above key 2644 it sets booleans 2623 and 2785, and above key 2886 it
 * stores the version as the new key 2886. It always returns a Single of an "emojis" TaskRecord
 * holding true and the version.
 */
package com.baidu;

import io.reactivex.Single;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class EmojisHandler implements Fetcher {
    @Override
    public Single<TaskRecord> fetch(final NotiHandlerParam request) {
        AppMethodBeat.i(142167);
        long version = request.getValue().messageVersion;
        long threshold = ImeGlobal.abTestConfig.getLong((short) 2644);
        long lastVersion = ImeGlobal.abTestConfig.getLong((short) 2886);
        if (version > threshold) {
            ImeGlobal.abTestConfig.setBoolean(2623, true);
            ImeGlobal.abTestConfig.setBoolean(2785, true);
        }
        if (version > lastVersion) {
            ImeGlobal.abTestConfig.setLong((short) 2886, version);
        }
        Single<TaskRecord> observable = Single.just(new TaskRecord("emojis", true, request.getValue().messageVersion, null));
        AppMethodBeat.o(142167);
        return observable;
    }
}
