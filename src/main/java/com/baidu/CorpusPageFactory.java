package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Each get() returns a new CorpusPage.
 */
public class CorpusPageFactory implements ValueProvider4<CorpusPage>
{
    @Override
    public CorpusPage get()
    {
        AppMethodBeat.i(146088);
        CorpusPage page = new CorpusPage();
        AppMethodBeat.o(146088);
        return page;
    }
}
