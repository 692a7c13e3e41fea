/*
 * Forwards the stored state array to ImeService.invokeAroundBody. Slot 0 is cast to the service,
 * slots 1 to 3 are unboxed to ints, slot 4 is cast to the MethodInvocation, and run always returns
 * null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class ImeServiceRunnable3 extends JoinPointBase {
  public ImeServiceRunnable3(Object[] objArr) {
    super(objArr);
  }

  @Override // com.baidu.JoinPointBase
  public Object run(Object[] objArr) {
    AppMethodBeat.i(135519);
    Object[] objArr2 = this.state;
    ImeService.invokeAroundBody((ImeService) objArr2[0], Boxing.unboxInt(objArr2[1]),
        Boxing.unboxInt(objArr2[2]), Boxing.unboxInt(objArr2[3]),
        (MethodInvocation) objArr2[4]);
    AppMethodBeat.o(135519);
    return null;
  }
}
