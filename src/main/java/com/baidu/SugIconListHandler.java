/*
 * Answers a sug-icon notice by logging it, then turning the first value the sug manager's icon
 * store reports into a TaskRecord.
 */
package com.baidu;

import io.reactivex.Single;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SugIconListHandler implements Fetcher {
    public SugIconListHandler() {
    }

    @Override
    public Single<TaskRecord> fetch(NotiHandlerParam request) {
        AppMethodBeat.i(143784);
        Logger5.info("sug_info", "SugIconListHandler handle: " + request);
        // The icon store's flag becomes the "new_sug_icon" item, under the version the notice
        // carries.
        Single<TaskRecord> single = ImeGlobal.imeService.sugManager.getIconStore().observe().map(enabled -> {
            AppMethodBeat.i(143785);
            TaskRecord sugIconItem = new TaskRecord("new_sug_icon", enabled, request.getValue().messageVersion, null);
            AppMethodBeat.o(143785);
            return sugIconItem;
        }).firstOrError();
        AppMethodBeat.o(143784);
        return single;
    }
}
