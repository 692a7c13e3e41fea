/*
 * A TopLevelChecker tied to a parent Job whose handleError returns false for every throwable.
 */
package com.baidu;

public final class IgnoreAllErrorsHandler extends TopLevelChecker {
  public IgnoreAllErrorsHandler(kotlinx.coroutines.Job parentContext) {
    super(parentContext);
  }

  @Override
  public boolean handleError(Throwable exception) {
    return false;
  }
}
