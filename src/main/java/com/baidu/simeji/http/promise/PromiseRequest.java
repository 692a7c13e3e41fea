/*
 * Carries one request through PromiseProcessor. It holds the IRequest that describes URL, method,
 * params and headers, plus how to parse the reply (either a Class or a generic Type) and the
 * Callback that receives the result. Promise's actions fill it in, and handleSuccessResponse reads
 * it back from the OkHttp request tag.
 */
package com.baidu.simeji.http.promise;

import java.lang.reflect.Type;

public class PromiseRequest<T> {

    public Callback<T> callback;
    public Class<T> reponse;
    public Type reponseType;
    public IRequest request;

    public PromiseRequest(IRequest request, Class<T> reponse) {
        this.request = request;
        this.reponse = reponse;
    }

    public Class<T> response() {
        return reponse;
    }

    public void callback(Callback<T> callback) {
        this.callback = callback;
    }

    public void reponseType(Type reponseType) {
        this.reponseType = reponseType;
    }

    public IRequest request() {
        return request;
    }

    public Callback<T> callback() {
        return callback;
    }

    public Type reponseType() {
        return reponseType;
    }
}
