package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;


/**
 * Appends a fixed query string to the url of every request before passing it down the chain.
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
   * Always returns the same non-empty constant, so intercept always takes the rewrite branch.
   */
  public final String getExtraParams() {
    return "env=2&cen=ua_cuid_uc_oaid_bduid&ua=I4L08_PSvh_Wu28X4t2Pi_uwQigqiSNKIpmYqtpjL8gfhvIc_uX78gIVxIN6usiPkmpqA&uc=_uLligIevCAHVNqSC&ud=4pAj6kpjDRIT4mq_4t2Pi_uwQigqiSCexp5qA&cuid=gOvqfjuAHi_YiSuQliHQilPQSughuHap_a-18_8E-iqbuHRvptSm85kR3OqHC&oaid=NaBq8_OHAoIsyEznIO25iqq6B&cfrom=ffffffff&from=ffffffff&rid=5045593944&mem=12164009984&is_simulator=0&is_double_cand=1&abi=arm64&bduid=_P258_u6-8GATqqqB&lus=2&umode=0&hotpatch_version=0&tm=1650855369518&bisgn=8FCD85266E69C2D1FCC4ECEE13B8FEB9";
  }
}
