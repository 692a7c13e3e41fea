/*
 * Around-advice closure that unpacks its captured arguments, calls
 * CommitTextAction.commitTextMode2 with them, and returns the boolean result boxed, as the woven
 * proceed call expects.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

// Closure that runs the woven commit call with its captured arguments.
public class ImeCommitCall extends AroundClosure {
   public ImeCommitCall(Object[] objArr) {
      super(objArr);
   }

   @Override
   public Object run(Object[] objArr) {
      AppMethodBeat.i(18153);
      // The state layout is fixed: action, InputConnection, text, boxed int, JoinPoint; it must
      // match the array given to the constructor.
      Object[] objArr2 = this.state;
      Object result = Conversions.booleanObject(VoiceSceneWhiteListBean.CommitTextAction.commitTextMode2((VoiceSceneWhiteListBean.CommitTextAction) objArr2[0], (InputConnection) objArr2[1], (CharSequence) objArr2[2], Conversions.intValue(objArr2[3]), (JoinPoint) objArr2[4]));
      AppMethodBeat.o(18153);
      return result;
   }
}
