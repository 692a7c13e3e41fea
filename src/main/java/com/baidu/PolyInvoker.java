/*
 * Declares three request variants, plain, secure and PolyParam-based; each takes a leading string
 * and reports through a JsonModel of String.
 */
package com.baidu;

import com.baidu.poly.util.param.PolyParam;

public interface PolyInvoker {
    void request(String str, RequestParams requestParams, StringPairHolder stringPairHolder, JsonModel<String> jsonModel);

    void requestSecure(String str, RequestParams requestParams, StringPairHolder stringPairHolder, JsonModel<String> jsonModel);

    void requestWithParam(String str, PolyParam polyParam, JsonModel<String> jsonModel);
}
