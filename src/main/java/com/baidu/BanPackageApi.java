package com.baidu;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface BanPackageApi {
    /**
     * GET request for the ban package list, wrapped in ApiResponse5.
     */
    @GET("/sapi/v1/banpackages/getpackages")
    Call<ApiResponse5<List<BanPackage>>> fetchBanPackages();
}
