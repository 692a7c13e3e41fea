/*
 * Static entry points for network calls on the UserApi interface. Each call asks the ConfigHolder
 * instance to create a UserApi on the spot and passes the resulting call through
 * ObservableWrapper.wrap, so callers get an ApiCall.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

public class ApiRequests {
    public static UserApi getApiService() {
        AppMethodBeat.i(50465);
        UserApi userApi = ConfigHolder.getInstance().create(UserApi.class);
        AppMethodBeat.o(50465);
        return userApi;
    }

    public static ApiCall<ApiResponse5<String>> requestStrings() {
        AppMethodBeat.i(50470);
        ApiCall<ApiResponse5<String>> call = ObservableWrapper.wrap(getApiService().getPersonalInfo());
        AppMethodBeat.o(50470);
        return call;
    }

    public static ApiCall<ResponseBody> uploadFile(String str) {
        AppMethodBeat.i(50475);
        // The whole string becomes the request body, tagged with the multipart/form-data media
        // type; it is not split into form parts here.
        ApiCall<ResponseBody> call = ObservableWrapper.wrap(getApiService().checkBduss(RequestBody.create(MediaType.get("multipart/form-data"), str)));
        AppMethodBeat.o(50475);
        return call;
    }
}
