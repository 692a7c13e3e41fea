package com.baidu;

import org.aspectj.lang.JoinPoint;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

// Closure that runs the woven commit call with its captured arguments.
public class ImeCommitCall extends TraceClosure {
   public ImeCommitCall(Object[] objArr) {
      super(objArr);
   }

   @Override
   public Object run(Object[] objArr) {
      AppMethodBeat.i(18153);
      Object[] objArr2 = this.state;
      Object result = AspectHelper.boxBoolean(VoiceSceneWhiteListBean.CommitTextAction.commit((VoiceSceneWhiteListBean.CommitTextAction) objArr2[0], (InputConnection) objArr2[1], (CharSequence) objArr2[2], AspectHelper.unboxInt(objArr2[3]), (JoinPoint) objArr2[4]));
      AppMethodBeat.o(18153);
      return result;
   }
}
