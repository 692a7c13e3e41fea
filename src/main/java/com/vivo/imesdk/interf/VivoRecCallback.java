package com.vivo.imesdk.interf;

import androidx.annotation.Keep;

import com.vivo.imesdk.bean.VivoRecResponse;

/**
 * @param <T> the entity or a list of entities carried by the response
 */
@Keep
public interface VivoRecCallback<T> {

    /**
     * Receives the response to one request, typed as that request's callback.
     */
    void onResponse(VivoRecResponse<T> response);
}
