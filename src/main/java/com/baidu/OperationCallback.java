package com.baidu;

/**
 * Reports an operation's outcome: cancelled, failed with code and message, paused, succeeded, or
 * system error.
 */
public interface OperationCallback {
  void onCancel();

  void onFailed(int code, String message);

  void onPause();

  void onSuccess();

  void onSystemError(int code);
}
