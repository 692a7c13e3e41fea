/*
 * Uploads client parameters. fetchClientInfo takes them from the ClientParamsProvider, turns them
 * into JSON inside flatMap and hands the result to requestEncrypted, which sends it through the
 * shop ServiceWrapper as one multipart form field.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.repository.ServiceWrapper;
import com.baidu.util.Base64Encoder;

public class ClientInfoUploader {

    public ClientParamsProvider source;

    public ClientInfoUploader(ClientParamsProvider source) {
        this.source = source;
    }

    public RxSingle<HttpResponseBody> fetchClientInfo() {
        AppMethodBeat.i(73228);
        RxSingle result = source.getParams().flatMap((RxFunction<ClientParams, RxSingleSource>) params -> {
            AppMethodBeat.i(73235);
            RxSingle<HttpResponseBody> single = requestEncrypted(new JsonConverter().toJson(params));
            AppMethodBeat.o(73235);
            return single;
        });
        AppMethodBeat.o(73228);
        return result;
    }

    public final RxSingle<HttpResponseBody> requestEncrypted(String encryptedJson) {
        AppMethodBeat.i(73232);
        // The JSON string is Base64-encoded as UTF-8 and sent under the form field
        // encrypted_client_info; no other encoding is applied here.
        MultipartForm.Part part = MultipartForm.Part.createFormData("encrypted_client_info",
                Base64Encoder.B64Encode(encryptedJson, "UTF-8"));
        RxSingle<HttpResponseBody> result = ServiceWrapper.Companion.getInstance().requestClientInfo(part);
        AppMethodBeat.o(73232);
        return result;
    }
}
