/*
 * Closure that unpacks an ImeService and a MethodInvocation from its stored state array, runs the
 * service's advised body with them, and returns null.
 */
package com.baidu;

import com.baidu.input.ImeService;

public class ImeServiceTask3 extends JoinPointBase {
    public ImeServiceTask3(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        ImeService.runAdvisedBody((ImeService) objArr2[0], (MethodInvocation) objArr2[1]);
        return null;
    }
}
