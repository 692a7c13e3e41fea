package com.baidu;

import java.io.IOException;
import okhttp3.Request;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A request prepared for execution, run either synchronously with {@link #execute()} or
 * asynchronously with {@link #enqueue(Callback)}.
 */
public interface Call<T> extends Cloneable {
  /** Returns the request of this call. */
  Request request();

  /**
   * Runs the request immediately and blocks until the response is available.
   *
   * @throws IOException if the request could not be executed.
   */
  Response<T> execute() throws IOException;

  /**
   * Schedules the request to be executed asynchronously; the result goes to
   * {@code responseCallback}.
   */
  void enqueue(Callback<T> responseCallback);

  /** Cancels the request, if possible. */
  void cancel();

  boolean isExecuted();

  /**
   * Create a new, identical call to this one.
   */
  Call<T> cloneCall();
}
