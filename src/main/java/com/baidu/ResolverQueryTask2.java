/*
 * A join-point closure that takes four stored arguments in a fixed order and passes them to
 * ResolverQueryHelper.query, returning its String. The run parameters are not used.
 */
package com.baidu;

import android.content.ContentResolver;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ResolverQueryTask2 extends JoinPointBase {
    public ResolverQueryTask2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] parameters) {
        AppMethodBeat.i(151410);
        Object[] state = this.state;
        // Slots 0 to 3 must hold a ResolverQueryHelper, a ContentResolver, a String and a
        // MethodInvocation, or the casts throw ClassCastException.
        String invoke = ResolverQueryHelper.query((ResolverQueryHelper) state[0], (ContentResolver) state[1], (String) state[2], (MethodInvocation) state[3]);
        AppMethodBeat.o(151410);
        return invoke;
    }
}
