/*
 * Creates one privacy, core, Mmkv and log implementation at construction and returns those same
 * instances from every IFunc accessor, so repeated calls share whatever state each one holds.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pl.api.IFunc;

public final class FuncProvider extends AppStateHolder implements IFunc {

    public final PrivacyFunc privacyFunc;

    public final CoreFunc coreFunc;

    public final MmkvFunc mmkvFunc;

    public final LogFunc logFunc;

    public FuncProvider() {
        // AppMethodBeat.i and AppMethodBeat.o use the same id, 46101, so the trace pairs the
        // constructor's entry with its exit.
        AppMethodBeat.i(46101);
        this.privacyFunc = new PrivacyFunc();
        this.coreFunc = new CoreFunc();
        this.mmkvFunc = new MmkvFunc();
        this.logFunc = new LogFunc();
        AppMethodBeat.o(46101);
    }

    @Override
    public int version() {
        // A fixed value that no field or argument affects.
        return 1;
    }

    @Override
    public IFunc.Privacy privacy() {
        return privacyFunc;
    }

    @Override
    public IFunc.Core core() {
        return coreFunc;
    }

    @Override
    public IFunc.Mmkv mmkv() {
        return mmkvFunc;
    }

    @Override
    public IFunc.Log log() {
        return logFunc;
    }

}
