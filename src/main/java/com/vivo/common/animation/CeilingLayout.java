/*
 * A LinearLayout subclass whose public methods accept a moving container view, an int ratio, a
 * search view and its list, a title view with a cancel button, a list view and a background image,
 * plus click callbacks for the search view and the cancel button. Each constructor first runs the
 * matching LinearLayout constructor and then throws a RuntimeException with the message "Stub", so
 * no instance is ever returned. Each setter and callback also throws after its trace calls, so no
 * member keeps state, and no order of calls is needed between them.
 */
package com.vivo.common.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.common.BbkTitleView;

public class CeilingLayout extends LinearLayout {

    public CeilingLayout(Context context) {
        super(context);
        // The exception is built before AppMethodBeat.o runs, so the exit is recorded with this
        // constructor's id before the throw. Constructors have no AppMethodBeat.i call, unlike the
        // other methods.
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(16850);
        throw stub;
    }

    public CeilingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(16853);
        throw stub;
    }

    public CeilingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(16857);
        throw stub;
    }

    public void setInterceptEnabled(boolean enabled) {
        // Each method here pairs AppMethodBeat.i and AppMethodBeat.o with the same id. The o call
        // comes before the throw, so both ends are recorded even though the method never returns
        // normally.
        AppMethodBeat.i(16862);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(16862);
        throw stub;
    }

    public void setMovingContainer(View view) {
        AppMethodBeat.i(16865);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(16865);
        throw stub;
    }

    public void setRatio(int ratio) {
        AppMethodBeat.i(16870);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(16870);
        throw stub;
    }

    public void setSearchView(SearchView searchView) {
        AppMethodBeat.i(16873);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(16873);
        throw stub;
    }

    /**
     * Both arguments are taken in one call, but the method throws before reading either one. A
     * null title view or a null button therefore behaves the same as a real one.
     */
    public void setBbkTitleView(BbkTitleView titleView, Button cancelButton) {
        AppMethodBeat.i(16876);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(16876);
        throw stub;
    }

    public void setSearchViewList(ListView listView) {
        AppMethodBeat.i(16877);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(16877);
        throw stub;
    }

    public void setListView(ListView listView) {
        AppMethodBeat.i(16881);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(16881);
        throw stub;
    }

    public void setBackgroundImageView(ImageView imageView) {
        AppMethodBeat.i(16886);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(16886);
        throw stub;
    }

    public void onSearchViewClick() {
        AppMethodBeat.i(16890);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(16890);
        throw stub;
    }

    public void onCancelButtonClick() {
        AppMethodBeat.i(16895);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(16895);
        throw stub;
    }
}
