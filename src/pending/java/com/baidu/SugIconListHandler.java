package com.baidu;

import io.reactivex.Observable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SugIconListHandler implements Fetcher {
    public SugIconListHandler() {
    }

    @Override
    public Observable<SugIconItem> handle(Request2 request) {
        AppMethodBeat.i(143784);
        Logger5.info("sug_info", "SugIconListHandler handle: " + request);
        // Each flag the icon store emits becomes a "new_sug_icon" item. request.getValue() is read
        // on every emission, not once at subscription.
        Observable observable = ImeGlobal.imeService.sugManager.getIconStore().observe().map(enabled -> {
            AppMethodBeat.i(143785);
            SugIconItem sugIconItem = new SugIconItem("new_sug_icon", enabled, request.getValue().key, null);
            AppMethodBeat.o(143785);
            return sugIconItem;
        }).share();
        AppMethodBeat.o(143784);
        return observable;
    }
}
