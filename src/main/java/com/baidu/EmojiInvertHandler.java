/*
 * Handles an emoji_invert message: when its version is newer than the one stored under option
 * 2687, it stores that version and passes both versions to EmojiPackLoader. Either way it emits a
 * TaskRecord with that version.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import io.reactivex.Single;

public class EmojiInvertHandler implements Fetcher {
    @Override // com.baidu.Fetcher
    public Single<TaskRecord> fetch(NotiHandlerParam message) {
        AppMethodBeat.i(140578);
        long newVersion = message.getValue().messageVersion;
        long old = ImeGlobal.abTestConfig.getLong((short) 2687);
        if (newVersion > old) {
            ImeGlobal.abTestConfig.setLongOption((short) 2687, newVersion);
            EmojiPackLoader.requestUpdate(newVersion, old);
        }
        Single<TaskRecord> just = Single.just(new TaskRecord("emoji_invert", false, message.getValue().messageVersion, null));
        AppMethodBeat.o(140578);
        return just;
    }
}
