package com.baidu.input.shopbase.dynamic.base.resource.parser;

import com.squareup.moshi.Json;

/**
 * The data of a resource whose click opens a custom page: the page's resource, with its path.
 */
public final class CustomPageResourceModel {
    @Json(name = "resource")
    public Resource resource;

    public Resource getResource() {
        return resource;
    }

    /** The page that the resource opens. */
    public static final class Resource {
        @Json(name = "path")
        public String path;

        public String getPath() {
            return path;
        }
    }
}
