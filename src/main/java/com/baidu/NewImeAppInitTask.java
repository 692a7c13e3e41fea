/*
 * Join-point closure that, when run, resumes the application's wrapped initialization with the
 * arguments it captured.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.NewImeApplication;

public class NewImeAppInitTask extends JoinPointBase {
   public NewImeAppInitTask(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      AppMethodBeat.i(29953);
      Object[] state = this.state;
      // state must hold the application, the Context and the MethodInvocation at indexes 0 to 2;
      // the args passed to run are ignored.
      NewImeApplication.proceedWithContext((NewImeApplication)state[0], (Context)state[1], (MethodInvocation)state[2]);
      AppMethodBeat.o(29953);
      return null;
   }
}
