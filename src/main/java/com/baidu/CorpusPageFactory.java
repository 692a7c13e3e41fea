package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Each get() returns a new EmotionShopConfig, the shop's customizer.
 */
public class CorpusPageFactory implements ValueProvider4<ImeCustomizer>
{
    @Override
    public ImeCustomizer get()
    {
        AppMethodBeat.i(146088);
        ImeCustomizer page = new EmotionShopConfig();
        AppMethodBeat.o(146088);
        return page;
    }
}
