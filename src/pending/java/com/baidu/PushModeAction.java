package com.baidu;

import org.antlr.v4.runtime.atn.LexerActionType;

public final class PushModeAction implements LexerCommand {
  public final int mode;

  public PushModeAction(int mode) {
    this.mode = mode;
  }

  @Override
  public boolean isReady() {
    return false;
  }

  @Override
  public void onEvent(LexerSession lexer) {
    lexer.pushMode(this.mode);
  }


  public LexerActionType getLexerActionType() {
    return LexerActionType.PUSH_MODE;
  }

  /**
   * Equality depends only on mode, so two instances with the same mode are interchangeable.
   */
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
    // The action type ordinal is fixed for this class, so hashing it with mode stays consistent
    // with equals. The 2 passed to finish matches the two update calls above.
    int hash = HashCodes.start();
    hash = HashCodes.update(hash, getLexerActionType().ordinal());
    hash = HashCodes.update(hash, this.mode);
    return HashCodes.finish(hash, 2);
  }

  @Override
  public String toString() {
    return String.format("pushMode(%d)", this.mode);
  }
}
