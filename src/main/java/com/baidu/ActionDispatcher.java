/*
 * A pending task that, when executed, hands its stored input to the stored dictionary contract's
 * select method, between trace markers.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ActionDispatcher implements PendingTask {
    public InputType action;
    public DictionaryContract store;

    public ActionDispatcher(DictionaryContract l, InputType in) {
        this.store = l;
        this.action = in;
    }

    @Override
    public void execute() {
        AppMethodBeat.i(131931);
        this.store.select(this.action);
        AppMethodBeat.o(131931);
    }
}
