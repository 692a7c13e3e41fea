/*
 * Loads a list of AdData in two chained steps. It takes client info from ParamsHolder and
 * serialises it to JSON with Gson, then fetches with that JSON and the stored key.
 */
package com.baidu;

import com.google.gson.Gson;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class ParamsListLoader implements ParamsLoader {
    public ParamsHolder params;
    public String key;

    @Override // com.baidu.ParamsLoader
    public ResultStream<List<AdData>> load() {
        AppMethodBeat.i(44776);
        // The fetch is built inside flatMap, so each client info value from the params stream
        // becomes its own query.
        ResultStream<List<AdData>> stream = this.params.getParams().flatMap(clientInfo -> {
            AppMethodBeat.i(44792);
            ResultStream<List<AdData>> loadByKey = loadByKey(new Gson().toJson(clientInfo));
            AppMethodBeat.o(44792);
            return loadByKey;
        });
        AppMethodBeat.o(44776);
        return stream;
    }

    public ParamsListLoader(String key, ParamsHolder paramsHolder) {
        this.params = paramsHolder;
        this.key = key;
    }

    public final ResultStream<List<AdData>> loadByKey(String query) {
        AppMethodBeat.i(44779);
        // The response data is cast to SspAds, and the result is its ad list.
        ResultStream<List<AdData>> stream = ApiClient.fetchEncryptedClientInfo(this.key, query).map(response -> {
            AppMethodBeat.i(44784);
            List<AdData> ads = ((SspAds) response.data).getAds();
            AppMethodBeat.o(44784);
            return ads;
        });
        AppMethodBeat.o(44779);
        return stream;
    }
}
