/*
 * CuidProvider that supplies nothing. getCuid and getSdkVersion return empty strings, and
 * requestValues ignores its list and never touches the model. Each getSettings call builds a fresh
 * ActionHandler4 that reports itself inactive. That handler still passes any action it receives to
 * a DefaultRequestHandler.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;
import java.util.Map;

public class EmptyConfigProvider implements CuidProvider {
    @Override // com.baidu.CuidProvider
    public String getCuid() {
        return "";
    }

    @Override // com.baidu.CuidProvider
    public void requestValues(List<String> list, JsonModel<Map<String, String>> model) {
    }

    @Override // com.baidu.CuidProvider
    public ActionHandler4 getSettings() {
        AppMethodBeat.i(4350);
        ActionHandler4 handler = new ActionHandler4() {
            @Override // com.baidu.ActionHandler4
            public boolean isActive() {
                return false;
            }

            @Override // com.baidu.ActionHandler4
            public void handleAction(HttpRequest request, ActionContext context) {
                AppMethodBeat.i(4328);
                // A new DefaultRequestHandler is made for each action, so no state carries from
                // one request to the next.
                new DefaultRequestHandler().handle(request, context);
                AppMethodBeat.o(4328);
            }
        };
        AppMethodBeat.o(4350);
        return handler;
    }

    @Override // com.baidu.CuidProvider
    public String getSdkVersion() {
        return "";
    }
}
