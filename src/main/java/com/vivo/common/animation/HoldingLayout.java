/*
 * A LinearLayout with methods that take header sub-views, a list view, listener interfaces for
 * header state and scroll distance, a zoom flag and two spring-back calls. Every constructor and
 * method throws a RuntimeException("Stub") after its trace calls. As a result no header, listener
 * or sub-view map is ever held between calls, and no call order matters.
 */
package com.vivo.common.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Map;

public class HoldingLayout extends LinearLayout {

    /**
     * Both listener interfaces declare no methods, so any class can implement them with an empty
     * body, and the setters below never call back into them.
     */
    public interface HeaderScrollDistanceListener {
    }

    public interface HeaderStateListener {
    }

    public HoldingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(17165);
        throw stub;
    }

    public void addSubViewsToHeader(View headerSubView) {
        AppMethodBeat.i(17180);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(17180);
        throw stub;
    }

    public void setHeaderStateChangedListener(HeaderStateListener listener) {
        AppMethodBeat.i(17184);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(17184);
        throw stub;
    }

    public void setZoomEffect(boolean enable) {
        AppMethodBeat.i(17186);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(17186);
        throw stub;
    }

    public View getHeaderLayout() {
        AppMethodBeat.i(17188);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(17188);
        throw stub;
    }

    /**
     * Declared to return sub-views keyed by String, but it throws before building or returning any
     * map.
     */
    public Map<String, Object> getHeaderSubViews() {
        AppMethodBeat.i(17169);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(17169);
        throw stub;
    }

    public void setInterceptEnabled(boolean enabled) {
        AppMethodBeat.i(17168);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(17168);
        throw stub;
    }

    public void setListView(ListView listView) {
        AppMethodBeat.i(17172);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(17172);
        throw stub;
    }

    /**
     * Takes a distance and a float ratio but throws before either is read, so no range is enforced
     * on them.
     */
    public void adjustHeaderSubViewsState(int dis, float coveredRatio) {
        AppMethodBeat.i(17176);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(17176);
        throw stub;
    }

    public void springBack() {
        AppMethodBeat.i(17174);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(17174);
        throw stub;
    }

    /**
     * springBack and springBackDirectly are separate methods with different trace ids, yet each
     * simply throws.
     */
    public void springBackDirectly() {
        AppMethodBeat.i(17192);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(17192);
        throw stub;
    }

    public void setHeaderScrollDistanceListener(HeaderScrollDistanceListener listener) {
        AppMethodBeat.i(17196);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(17196);
        throw stub;
    }
}
