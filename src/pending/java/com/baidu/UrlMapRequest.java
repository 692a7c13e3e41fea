/*
 * Builds a BaseRequest from a URL and an optional MapObject: the constructor logs the URL, passes
 * each map entry to a as a key and string value, and b hands back the stored url.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.pass.ecommerce.common.MapObject;
import com.baidu.pass.ecommerce.common.request.BaseRequest;
import com.baidu.sapi2.utils.Log;

import java.util.Iterator;

/**
 * Url传入 ，MapObject传入参数的请求，又遵循BaseRequest的接口规范
 */
public class UrlMapRequest extends BaseRequest {
    public String url;

    public UrlMapRequest(String url, MapObject params) {
        AppMethodBeat.i(87381);
        this.url = url;
        Log.d("BaseMapObjectRequest", new Object[]{"BaseMapObjectRequest: url" + url});

        if (params != null) {
            Iterator<String> it = params.keyIterator();
            while (it.hasNext()) {
                String key = it.next();
                Object value = params.getObjValue(key);
                // A null value becomes the text "null" here rather than being skipped.
                this.a(key, value + "");
            }
        }
        AppMethodBeat.o(87381);
    }

    @Override
    public String b() {
        return url;
    }
}
