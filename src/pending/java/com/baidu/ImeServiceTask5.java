/*
 * AspectJ around-closure: run takes the ImeService from state[0] and the JoinPoint from state[1],
 * passes them to ImeService.proceedAroundBody and returns null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ImeServiceTask5 extends AroundClosure {
    @Override
    public Object run(Object[] objArr) {
        AppMethodBeat.i(135548);
        ImeService.proceedAroundBody((ImeService) this.state[0], (JoinPoint) this.state[1]);
        AppMethodBeat.o(135548);
        return null;
    }

    public ImeServiceTask5(Object[] objArr) {
        super(objArr);
    }
}
