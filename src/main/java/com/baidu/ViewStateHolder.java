/*
 * Base for a holder built from a ViewGroup: the constructor stores whatever createState returns in
 * state, and each operation here throws NullPointerException through throw null unless a subclass
 * overrides it. create returns a ScrollSheetAdapter as the concrete holder.
 */
package com.baidu;

import android.view.MotionEvent;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ViewStateHolder {
    public Object state = null;

    // The operations below are implemented by subclasses.
    public Object getState() {
        throw null;
    }

    public boolean onTouch(MotionEvent motionEvent) {
        throw null;
    }

    public void setBounds(int i, int i2, int i3, int i4) {
        throw null;
    }

    public void setProgress(float f) {
        throw null;
    }

    public void setVisible(boolean z) {
        throw null;
    }

    public void start() {
        throw null;
    }

    public void stop() {
        throw null;
    }

    public static ViewStateHolder create(ViewGroup viewGroup) {
        AppMethodBeat.i(43224);
        ScrollSheetAdapter scrollSheetAdapter = new ScrollSheetAdapter(viewGroup);
        AppMethodBeat.o(43224);
        return scrollSheetAdapter;
    }

    public ViewStateHolder(ViewGroup viewGroup) {
        AppMethodBeat.i(43216);
        // createState runs from this constructor, before any subclass field initializers, so an
        // override must not read the subclass's own fields.
        this.state = createState(viewGroup);
        AppMethodBeat.o(43216);
    }

    public Object createState(ViewGroup viewGroup) {
        throw null;
    }
}
