/*
 * Calls InfoCollector.getString with a resolver, a string and a MethodInvocation read from the
 * inherited state array, and returns the resulting string.
 */
package com.baidu;

import android.content.ContentResolver;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ContentQueryTask4 extends JoinPointBase {
    public ContentQueryTask4(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        AppMethodBeat.i(132864);
        // state must hold a ContentResolver, a String and a MethodInvocation at indexes 0 to 2.
        // Any other types throw ClassCastException.
        Object[] objArr2 = this.state;
        String result = InfoCollector.getString((ContentResolver) objArr2[0], (String) objArr2[1], (MethodInvocation) objArr2[2]);
        AppMethodBeat.o(132864);
        return result;
    }
}
