/*
 * Deferred unit of work that captures a dispatcher, a request and a response at construction and,
 * when executed, passes the request and response to the dispatcher's bindData.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DispatchTask implements PendingTask {
    public DictionaryContract dispatcher;
    public InputType request;
    public LayoutItem2 response;
    public DispatchTask(DictionaryContract dispatcher,
            InputType request, LayoutItem2 response) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.response = response;
    }

    @Override
    public void execute() {
        AppMethodBeat.i(132718);
        dispatcher.bindData(request, response);
        AppMethodBeat.o(132718);
    }
}
