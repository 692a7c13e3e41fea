/*
 * Callback interface that reports either successful completion or a failure with its cause.
 */
package com.baidu;

/**
 * 可以容纳错误状况的回调接口
 */
public interface CompletionCallback {

  void onComplete();

  void onError(Throwable t);

}
