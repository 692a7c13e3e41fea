/*
 * Runs ContentQuery.getString as a JoinPointBase task.
 */
package com.baidu;

import android.content.ContentResolver;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ContentQueryTask2 extends JoinPointBase {
    public ContentQueryTask2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(32808);
        // Inputs come from state, not the args parameter, in the order ContentQuery,
        // ContentResolver, String, MethodInvocation; any other order fails the casts.
        Object result = ContentQuery.getString((ContentQuery) state[0], (ContentResolver) state[1], (String) state[2], (MethodInvocation) state[3]);
        AppMethodBeat.o(32808);
        return result;
    }
}
