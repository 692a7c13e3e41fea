/*
 * Runs one captured commitText call: it reads five slots of the inherited state array, namely two
 * connections, the text, a boxed cursor position and the join point. It unboxes the position,
 * calls SearchInputConnection2.commitTextAdvice with them, and returns its boolean result boxed.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

public class CommitTextTask3 extends JoinPointBase {
    public CommitTextTask3(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        AppMethodBeat.i(132981);
        Object[] objArr2 = this.state;
        Object valueOf = Boxing.boxBoolean(SearchInputConnection2.commitTextAdvice((SearchInputConnection2) objArr2[0], (SearchInputConnection2) objArr2[1], (CharSequence) objArr2[2], Boxing.unboxInt(objArr2[3]), (JoinPoint) objArr2[4]));
        AppMethodBeat.o(132981);
        return valueOf;
    }
}
