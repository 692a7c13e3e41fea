package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ApiRequests {
    /**
     * Every request method calls this afresh. The service is not kept in a field here.
     */
    public static UserApi getApiService() {
        AppMethodBeat.i(50465);
        UserApi userApi = ConfigHolder.getInstance().create(UserApi.class);
        AppMethodBeat.o(50465);
        return userApi;
    }

    public static ApiCall<ApiResponse5<String>> requestStrings() {
        AppMethodBeat.i(50470);
        ApiCall<ApiResponse5<String>> call = ApiCallAdapter.adapt(getApiService().getPersonalInfo());
        AppMethodBeat.o(50470);
        return call;
    }

    public static ApiCall<alc> uploadFile(String str) {
        AppMethodBeat.i(50475);
        // Wraps the string with a multipart/form-data type, passes it to checkBduss, and returns
        // the adapted call.
        ApiCall<alc> call = ApiCallAdapter.adapt(getApiService().checkBduss(ykc.create(tkc.b("multipart/form-data"), str)));
        AppMethodBeat.o(50475);
        return call;
    }
}
