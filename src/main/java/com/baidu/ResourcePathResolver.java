package com.baidu;

import java.io.File;

/**
 * Where the files of a downloaded resource (its thumbnail, say) are kept on the device: under the
 * internal cache, in a folder per resource, one file per field named after the file's address.
 */
public final class ResourcePathResolver {
    private static final ResourcePathResolver INSTANCE = new ResourcePathResolver();

    private ResourcePathResolver() {
    }

    public static ResourcePathResolver getInstance() {
        return INSTANCE;
    }

    /** The local file of the resource's field that was downloaded from the url. */
    public String getLocalPath(int resourceId, String field, String url) {
        String dir = FilePathManager.getInstance().getInternalCachePath("resource" + File.separator + resourceId);
        String name = field + "_" + Md5Utils2.md5(url == null ? "" : url);
        return dir + File.separator + name;
    }
}
