/*
 * Reads an ad object's price from the "price" entry of its media extra info map, returning 0 when
 * the object, the map or the entry is absent.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bykv.vk.openvk.TTNtExpressObject;

import java.util.Map;

/**
* <code>TTNtExpressObject</code> 的工具方法：
* 返回广告的价格（int 类型）。
*/
public final class ExpressAdUtils {
    public static final int getPrice(TTNtExpressObject expressObject) {
        AppMethodBeat.i(55535);
        @SuppressWarnings("unchecked") Map<String,Object> mediaExtraInfo = expressObject != null ? expressObject.getMediaExtraInfo() : null;
        Object priceValue = mediaExtraInfo != null ? mediaExtraInfo.get("price") : null;
        // Only a boxed Integer counts here; a price stored as a Long, Double or String is treated
        // as missing and gives 0.
        Integer price = priceValue instanceof Integer ? (Integer)priceValue : null;
        int result = price != null ? price.intValue() : 0;
        AppMethodBeat.o(55535);
        return result;
    }
}
