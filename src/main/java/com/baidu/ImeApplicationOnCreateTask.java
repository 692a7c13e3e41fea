/*
 * Closure for the application's onCreate. run ignores its arguments, passes state slots 0 and 1 to
 * onCreate_aroundBody0, and returns null.
 */
package com.baidu;

import com.baidu.input.ImeApplicationLike;

public class ImeApplicationOnCreateTask extends JoinPointBase {
  public ImeApplicationOnCreateTask(Object[] state) {
    super(state);
  }

  @Override public Object run(Object[] args) {
    Object[] state = this.state;
    ImeApplicationLike.onCreate_aroundBody0((ImeApplicationLike) state[0],
        (MethodInvocation) state[1]);
    return null;
  }
}
