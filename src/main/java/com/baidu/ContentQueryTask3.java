package com.baidu;

import android.content.ContentResolver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * state must hold a ContentResolver, a String and a JoinPoint at indexes 0 to 2. Other types
 * fail the casts.
 */
public class ContentQueryTask3 extends AroundClosure {
    public ContentQueryTask3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] result) {
        AppMethodBeat.i(124578);
        String secureValue = CommonUtils.getSecureSetting((ContentResolver) this.state[0], (String) this.state[1], (JoinPoint) this.state[2]);
        AppMethodBeat.o(124578);
        return secureValue;
    }
}
