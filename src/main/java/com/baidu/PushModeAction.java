/*
 * ANTLR lexer action that pushes a fixed mode onto the lexer's mode stack when its event fires; it
 * is compared and hashed by that mode alone.
 */
package com.baidu;

import com.baidu.StateCallback;
import org.antlr.v4.runtime.Lexer;

import org.antlr.v4.runtime.misc.MurmurHash;

import org.antlr.v4.runtime.atn.LexerActionType;

public final class PushModeAction implements StateCallback {
  public final int mode;

  public PushModeAction(int mode) {
    this.mode = mode;
  }

  @Override
  public boolean isReady() {
    return false;
  }

  @Override
  public void onEvent(Lexer lexer) {
    lexer.pushMode(this.mode);
  }


  public LexerActionType getLexerActionType() {
    return LexerActionType.PUSH_MODE;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (!(obj instanceof PushModeAction)) {
      return false;
    }

    PushModeAction that = (PushModeAction) obj;
    return this.mode == that.mode;
  }

  @Override
  public int hashCode() {
    int hash = MurmurHash.initialize();
    hash = MurmurHash.update(hash, getLexerActionType().ordinal());
    hash = MurmurHash.update(hash, this.mode);
    // The 2 is the number of values mixed in above, the action type's ordinal and the mode, so
    // equal modes give equal hashes.
    return MurmurHash.finish(hash, 2);
  }

  @Override
  public String toString() {
    // Renders as pushMode followed by the mode in parentheses, for example pushMode(3).
    return String.format("pushMode(%d)", this.mode);
  }
}
