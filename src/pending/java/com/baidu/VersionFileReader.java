/*
 * Reads a version file of key=value lines into abi, minSdkVersion, zeusVersion and a map of keys
 * ending in _md5. loadFromFile opens the file and hands it to parseStream. parseStream trims each
 * line, skips blank ones, matches keys after lowercasing them and logs unknown keys. The reader is
 * closed in a finally block, even when a Version cannot be parsed.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.webkit.engine.InvalidZeusVersionException;
import com.baidu.webkit.engine.Version;
import com.baidu.webkit.sdk.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public final class VersionFileReader {
    public String abi;
    public Version minSdkVersion;
    public Version zeusVersion;
    /**
     * Keys are stored lowercased: a line Core_MD5 = abc becomes core_md5 mapped to abc, and a
     * repeated key keeps the last value.
     */
    public HashMap<String, String> md5Map;

    public VersionFileReader() {
        AppMethodBeat.i(115941);
        this.md5Map = new HashMap<>();
        AppMethodBeat.o(115941);
    }

    public final void loadFromFile(String str) throws IOException, InvalidZeusVersionException {
        AppMethodBeat.i(115947);
        parseStream(new FileInputStream(str));
        AppMethodBeat.o(115947);
    }

    public final void parseStream(InputStream inputStream) throws IOException, InvalidZeusVersionException {
        AppMethodBeat.i(115971);
        // No charset is given, so the platform default decodes the bytes.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        try {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                String trim = readLine.trim();
                if (trim.length() > 0) {
                    // Trailing empty strings are dropped, so a= yields one part and a=b=c yields
                    // three; neither counts as a pair.
                    String[] split = trim.split("\\=");
                    if (split.length == 2) {
                        String trim2 = split[0].trim();
                        String lowerCase = trim2.toLowerCase();
                        if ("min_sdk_version".equals(lowerCase)) {
                            // An invalid version throws InvalidZeusVersionException, and values
                            // read from earlier lines stay set.
                            this.minSdkVersion = new Version(split[1].trim());
                        } else if ("zeus_version".equals(lowerCase)) {
                            this.zeusVersion = new Version(split[1].trim());
                        } else if ("abi".equals(lowerCase)) {
                            this.abi = split[1].trim();
                        } else if (lowerCase.endsWith("_md5")) {
                            this.md5Map.put(lowerCase, split[1].trim());
                        } else {
                            Log.v("VersionFileReader", "[sdk-zeus] invalid line item in version file: " + lowerCase);
                        }
                    } else {
                        // reading stops at the first line that is not a single key=value pair
                        break;
                    }
                }
            }
        } finally {
            // Closing the BufferedReader also closes the stream given to parseStream.
            bufferedReader.close();
            AppMethodBeat.o(115971);
        }
    }
}
