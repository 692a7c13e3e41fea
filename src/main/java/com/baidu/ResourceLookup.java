/*
 * Contract for opening a named resource as a ResourceEntry, which may throw IOException.
 */
package com.baidu;

import java.io.IOException;

public interface ResourceLookup {

    ResourceEntry open(String resource) throws IOException;

}
