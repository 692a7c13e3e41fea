/*
 * An AspectJ around-closure whose run passes its three captured state values, a ContentResolver, a
 * String and a JoinPoint in that order, to AndroidIdProvider.getSecureString and returns the
 * result; the args parameter is not used.
 */
package com.baidu;

import android.content.ContentResolver;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ResolverTask extends AroundClosure {
    public ResolverTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(35112);
        Object[] closureState = this.state;
        String value = AndroidIdProvider.getSecureString((ContentResolver) closureState[0], (String) closureState[1], (JoinPoint) closureState[2]);
        AppMethodBeat.o(35112);
        return value;
    }
}
