/*
 * Exposes one shared key named "data", with a null default, for an emoticon detail model, through
 * a static field and a getter.
 */
package com.baidu;

import com.baidu.input.shop.api.model.EmoticonDetailModel;

public final class EmoticonDetailKeys extends ConfigKeys {

    public static final EmoticonDetailKeys INSTANCE = new EmoticonDetailKeys();
    public static final ConfigKeys.Key2<EmoticonDetailModel> dataKey = new Key2<>("data", null);

    public final Key2<EmoticonDetailModel> getDataKey() {
        return dataKey;
    }
}
