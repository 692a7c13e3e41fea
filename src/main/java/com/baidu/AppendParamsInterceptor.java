package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;


/**
 * Appends the app's common query parameters to the url of every request before passing it down
 * the chain.
 */
public final class AppendParamsInterceptor implements Interceptor2 {

  @Override
  public Response intercept(Interceptor2.Chain chain) throws IOException {
    // Every return path calls AppMethodBeat.o with the same id as this i call, so the trace stays
    // paired.
    AppMethodBeat.i(100751);
    Request request = chain.request();
    String extraParams = getExtraParams();
    // With empty extras the request goes on unchanged.
    if (!Preconditions4.areEqual((Object) "", (Object) extraParams)) {
      String url = request.url().toString();
      StringBuilder append = new StringBuilder(url);
      // Start a query string unless the url already carries one
      if (url.indexOf('?') <= 0) {
        append.append('?');
      } else {
        append.append('&');
      }
      String sb = append.append(extraParams).toString();
      Request.Builder newBuilder = request.newBuilder();
      newBuilder.url(sb);
      Response response = chain.proceed(newBuilder.build());
      AppMethodBeat.o(100751);
      return response;
    }
    Response proceed = chain.proceed(request);
    AppMethodBeat.o(100751);
    return proceed;
  }

  /**
   * This device's common parameters, built afresh for each request.
   */
  public final String getExtraParams() {
    return NetworkConfig.buildQueryParams();
  }
}
