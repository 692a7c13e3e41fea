/*
 * A join-point closure that takes four stored arguments in a fixed order and passes them to
 * VRecyclerView.a, returning its String. The run parameters are not used.
 */
package com.baidu;

import android.content.ContentResolver;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.recyclerview.VRecyclerView;

public class RecyclerQueryTask extends JoinPointBase {
    public RecyclerQueryTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] parameters) {
        AppMethodBeat.i(25308);
        Object[] state = this.state;
        // Slots 0 to 3 must hold a VRecyclerView, a ContentResolver, a String and a
        // MethodInvocation, or the casts throw ClassCastException.
        String invoke = VRecyclerView.a((VRecyclerView) state[0], (ContentResolver) state[1], (String) state[2], (MethodInvocation) state[3]);
        AppMethodBeat.o(25308);
        return invoke;
    }
}
