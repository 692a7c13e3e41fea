package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SearchTemplateVersionLoader implements Fetcher {
    @Override
    public kxb<TaskRecord> fetch(NotiHandlerParam param) {
        AppMethodBeat.i(85757);
        CardManager.getInstance(AppConfig3.getApplication()).loadTemplates();
        long version = param.getValue().version;
        kxb<TaskRecord> from = kxb.a(new TaskRecord("search_tpl_version", true, version, null));
        AppMethodBeat.o(85757);
        return from;
    }
}
