/*
 * Join-point callback that, when run, passes state[0] as the ImeService and state[1] as the
 * MethodInvocation to ImeService.runAdvised and returns null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class ImeServiceRunnable extends JoinPointBase
{
  public ImeServiceRunnable(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    AppMethodBeat.i(135527);
    ImeService.runAdvised((ImeService) this.state[0], (MethodInvocation) this.state[1]);
    AppMethodBeat.o(135527);
    return null;
  }
}
