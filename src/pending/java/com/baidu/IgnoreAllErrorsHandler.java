package com.baidu;

public final class IgnoreAllErrorsHandler extends TopLevelChecker {
  public IgnoreAllErrorsHandler(qcc parentContext) {
    super(parentContext);
  }

  @Override
  public boolean handleError(Throwable exception) {
    return false;
  }
}
