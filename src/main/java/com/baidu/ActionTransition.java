/*
 * Models an ATN transition that carries an action type and a rule index but consumes no input. It
 * reports itself as epsilon, never matches any symbol, and uses serialization type code 6.
 */
package com.baidu;

import org.antlr.v4.runtime.atn.ATNState;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.antlr.v4.runtime.atn.Transition;

public final class ActionTransition extends Transition {
  public final int actionType;
  public final int ruleIndex;

  @Override
  public int getSerializationType() {
    return 6;
  }

  @Override
  public boolean matches(int i, int i2, int i3) {
    return false;
  }

  @Override
  public boolean isEpsilon() {
    return true;
  }

  public ActionTransition(ATNState atnState, int i, int i2, boolean z) {
    super(atnState);
    this.actionType = i;
    this.ruleIndex = i2;
  }

  @Override
  public String toString() {
    AppMethodBeat.i(42867);
    // The text has the form action_<actionType>:<ruleIndex>. For example, action type 2 in rule 5
    // gives "action_2:5".
    String str = "action_" + this.actionType + ":" + this.ruleIndex;
    AppMethodBeat.o(42867);
    return str;
  }
}
