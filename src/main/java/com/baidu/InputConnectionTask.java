package com.baidu;

import android.view.inputmethod.InputConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Runs CommitTextAction.commitTextMode1Alt (type 1, empty text) with arguments unpacked from state by index: action, connection,
 * text, int, join point. The boolean result is boxed. The caller must fill the array in this exact
 * order.
 */
public class InputConnectionTask extends AroundClosure {
  public InputConnectionTask(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] state) {
    AppMethodBeat.i(8503);
    Object result = Conversions.booleanObject(VoiceSceneWhiteListBean.CommitTextAction.commitTextMode1Alt(((VoiceSceneWhiteListBean.CommitTextAction) this.state[0]), ((InputConnection) this.state[1]), ((CharSequence) this.state[2]), Conversions.intValue(this.state[3]), ((JoinPoint) this.state[4])));
    AppMethodBeat.o(8503);
    return result;
  }
}
