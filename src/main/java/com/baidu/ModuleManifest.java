package com.baidu;

import java.util.Collections;
import java.util.Map;

/**
 * The manifest (info.txt) inside the AR module directory, read with Gson by
 * ArModuleManager.readModuleInfo: the versions of the AR and sky-write so files and the md5 of
 * each module file, keyed by its path relative to the module directory.
 * The JSON key names are placeholders (the field names): the code gives no file of this kind.
 */
public class ModuleManifest {
    public String arSoVersion;
    public String skyWriteSoVersion;
    public Map<String, String> fileHashes;

    public String getArSoVersion() {
        return arSoVersion;
    }

    public String getSkyWriteSoVersion() {
        return skyWriteSoVersion;
    }

    /** Never null: a manifest without hashes gives an empty map. */
    public Map<String, String> getFileHashes() {
        return fileHashes == null ? Collections.emptyMap() : fileHashes;
    }
}
