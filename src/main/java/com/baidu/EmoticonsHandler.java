/*
 * Compares the incoming message version with two long settings read from ImeGlobal.abTestConfig.
 * It may switch two boolean settings on and raise the stored value. It always answers with a
 * successful "emoticons" TaskRecord carrying that version.
 */
package com.baidu;

import io.reactivex.Single;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class EmoticonsHandler implements Fetcher {
    @Override
    public Single<TaskRecord> fetch(NotiHandlerParam taskParam) {
        AppMethodBeat.i(127470);
        long value = taskParam.getValue().messageVersion;
        long keyUseSmread = ImeGlobal.abTestConfig.getLong((short) 2636);
        long key_smreadEventStartTime = ImeGlobal.abTestConfig.getLong((short) 2878);
        // The check is strict, so a version equal to the stored value leaves both boolean settings
        // untouched.
        if (value > keyUseSmread) {
            ImeGlobal.abTestConfig.setBoolean(2622, true);
            ImeGlobal.abTestConfig.setBoolean(2784, true);
        }

        // Only a larger version overwrites the value kept under 2878, so that stored value never
        // decreases through this method.
        if (value > key_smreadEventStartTime) {
            ImeGlobal.abTestConfig.setLong((short) 2878, value);
        }

        Single<TaskRecord> single = Single.just(new TaskRecord("emoticons", true, taskParam.getValue().messageVersion, null));

        AppMethodBeat.o(127470);
        return single;
    }
}
