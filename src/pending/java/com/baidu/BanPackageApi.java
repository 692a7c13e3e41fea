package com.baidu;

import java.util.List;

public interface BanPackageApi {
    /**
     * GET request for the ban package list, wrapped in ApiResponse.
     */
    @HttpGet("/sapi/v1/banpackages/getpackages")
    AsyncCall<ApiResponse<List<BanPackage>>> fetchBanPackages();
}
