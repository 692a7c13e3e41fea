/*
 * Calls CommonUtils.getSecureSetting with the content resolver, setting name and join point held
 * in the first three slots of the inherited state array, and returns the setting string it gives
 * back.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import android.content.ContentResolver;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ContentQueryTask extends JoinPointBase {

    public ContentQueryTask(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(150411);
        Object[] state = this.state;
        String secureSetting =
                CommonUtils.getSecureSetting((ContentResolver) state[0],
                        (String) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(150411);
        return secureSetting;
    }
}
