/*
 * Module that shows an EmojiTabController's view, built from the given context in the constructor.
 * Tab selection is forwarded to the controller, and onPrepare stretches the view to full height.
 */
package com.baidu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LastDoutuSubtypeView extends BaseModule {
    public Context context;
    public EmojiTabController contentView;

    public LastDoutuSubtypeView(Context context) {
        AppMethodBeat.i(133637);
        this.context = context;
        // getView and selectItem both use contentView, so it must exist before the constructor
        // returns.
        initContent();
        AppMethodBeat.o(133637);
    }

    public void selectItem(int index) {
        AppMethodBeat.i(133643);
        this.contentView.selectTab(index);
        AppMethodBeat.o(133643);
    }

    @Override
    public View getView() {
        AppMethodBeat.i(133640);
        View view = this.contentView.getView();
        AppMethodBeat.o(133640);
        return view;
    }

    @Override
    public void onPrepare() {
        AppMethodBeat.i(133641);
        // -1 is LayoutParams.MATCH_PARENT; the view must already have layout params, or this line
        // throws.
        getView().getLayoutParams().height = -1;
        AppMethodBeat.o(133641);
    }

    @Override
    public void onDestroy() {
    }

    public final void initContent() {
        AppMethodBeat.i(133639);
        this.contentView = new EmojiTabController(this.context);
        AppMethodBeat.o(133639);
    }

    @Override
    public void restoreState(Bundle info) {
    }
}
