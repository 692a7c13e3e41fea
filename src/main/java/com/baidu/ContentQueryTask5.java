/*
 * Replays a captured call to SmsVerificationCodeManager.getSettingStringBody, taking its four
 * arguments by position from the state array given to the constructor. The array's order must be
 * manager, ContentResolver, String, JoinPoint. The AppMethodBeat i/o calls bracket the work with
 * the same id.
 */
package com.baidu;

import android.content.ContentResolver;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;

public class ContentQueryTask5 extends JoinPointBase {
    public ContentQueryTask5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(147876);
        Object[] state = this.state;
        // Each cast assumes the matching slot holds that type. A mismatched or short array fails
        // here with a ClassCastException or ArrayIndexOutOfBoundsException.
        String result = SmsVerificationCodeManager.getSettingStringBody((SmsVerificationCodeManager) state[0], (ContentResolver) state[1], (String) state[2], (JoinPoint) state[3]);
        AppMethodBeat.o(147876);
        return result;
    }
}
