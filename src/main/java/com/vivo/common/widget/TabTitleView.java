/*
 * A BbkTitleView subclass that declares an empty ViewMode enum, a mode setter and a TabSelector
 * getter. Each constructor and method records its id with AppMethodBeat and then throws a
 * RuntimeException.
 */
package com.vivo.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.common.BbkTitleView;
import com.vivo.common.TabSelector;

public class TabTitleView extends BbkTitleView {

    /**
     * ViewMode has no constants, so null is the only value setMode can receive.
     */
    public enum ViewMode {
    }

    public TabTitleView(Context context) {
        super(context);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(15096);
        throw e;
    }

    public TabTitleView(Context context, AttributeSet attrs) {
        super(context);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(15099);
        throw e;
    }

    public void setMode(ViewMode mode) {
        AppMethodBeat.i(15105);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(15105);
        throw e;
    }

    /**
     * Both trace calls run before the throw, so the trace shows a completed call even though no
     * TabSelector is returned.
     */
    public TabSelector getTabSelector() {
        AppMethodBeat.i(15112);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(15112);
        throw e;
    }
}
