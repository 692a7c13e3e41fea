/*
 * On show, hands the callback the source's items from index CandIconManager.candSwitchCount
 * onward, together with the source's offset and limit; hide does nothing.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class DataSliceNotifier implements VisibilityToggle {
    public MenuLifecycle callback;
    public LogoPageModel<CandidateIcon> source;

    public DataSliceNotifier(MenuLifecycle callback, LogoPageModel<CandidateIcon> source) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void hide() {
    }

    @Override
    public void show() {
        AppMethodBeat.i(152851);
        // subList throws if candSwitchCount is larger than the data size and gives an empty list
        // when the two are equal; the list passed on is a view backed by the source list.
        List<CandidateIcon> subList = this.source.getData().subList(CandIconManager.candSwitchCount, this.source.getData().size());
        this.callback.bind(subList, this.source.getOffset(), this.source.getLimit());
        AppMethodBeat.o(152851);
    }
}
