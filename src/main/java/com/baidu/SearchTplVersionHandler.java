/*
 * Reloads card templates immediately, before the returned Single is subscribed. It then emits a
 * record keyed search_tpl_version that carries the message's version.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import io.reactivex.Single;

public class SearchTplVersionHandler implements Fetcher {
    @Override
    public Single<TaskRecord> fetch(NotiHandlerParam param) {
        AppMethodBeat.i(85757);
        CardManager.getInstance(AppConfig3.getApplication()).loadTemplates();
        long version = param.getValue().messageVersion;
        Single<TaskRecord> from = Single.just(new TaskRecord("search_tpl_version", true, version, null));
        AppMethodBeat.o(85757);
        return from;
    }
}
