package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.function.Supplier;

public class PageFactory implements Supplier {

    @Override
    public Object get() {
        AppMethodBeat.i(131582);
        InterflowManager interflowManager = new InterflowManager();
        AppMethodBeat.o(131582);
        return interflowManager;
    }
}
