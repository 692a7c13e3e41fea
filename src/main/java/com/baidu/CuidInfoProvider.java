/*
 * Supplies metadata as a one-entry map. Its "cuid" value is the application's device CUID,
 * Base64-encoded with the "UTF-8" charset argument, and getNames gives no name list.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.Base64Encoder;

import java.util.HashMap;
import java.util.List;

public class CuidInfoProvider implements MetadataSource {
    @Override
    public HashMap<String, String> getProperties() {
        AppMethodBeat.i(149183);
        final String b64Encode = Base64Encoder.B64Encode(DeviceTokenUtil.getCuid(AppConfig3.getApplication()), "UTF-8");
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("cuid", b64Encode);
        AppMethodBeat.o(149183);
        return hashMap;
    }

    @Override
    public List<String> getNames() {
        // Returns null, not an empty list.
        return null;
    }
}
