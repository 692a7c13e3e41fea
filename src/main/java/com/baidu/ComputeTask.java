package com.baidu;

import org.aspectj.lang.JoinPoint;
import com.baidu.Boxing;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ComputeTask extends JoinPointBase {

    public ComputeTask(Object[] objArr) {
        super(objArr);
    }

    // Unpacks the stored arguments and invokes the wrapped call
    @Override
    public Object run(Object[] obj) {
        AppMethodBeat.i(75458);
        Object[] objArr = this.state;
        // The state slots must hold, in order: two SearchInputConnection3, a CharSequence, an int
        // and a JoinPoint. Any other layout throws ClassCastException. The obj argument is
        // ignored.
        Object box = Boxing.boxBoolean(SearchInputConnection3.commitDigitText((SearchInputConnection3) objArr[0], (SearchInputConnection3) objArr[1], (CharSequence) objArr[2], Boxing.unboxInt(objArr[3]), (JoinPoint) objArr[4]));
        AppMethodBeat.o(75458);
        return box;
    }
}
