/*
 * Holds a single shared reference to a DictionaryFacilitator, created lazily on the first call to
 * getInstance. The facilitator stays null until setFacilitator is called, and getFacilitator
 * returns whatever was set last.
 */
package com.baidu.simeji.dictionary;

import com.baidu.simeji.dictionary.facilitator.DictionaryFacilitator;

public class DebugDictionarySingleton {
    public DictionaryFacilitator mDictionaryFacilitator;

    public DictionaryFacilitator getFacilitator() {
        return mDictionaryFacilitator;
    }

    public void setFacilitator(final DictionaryFacilitator df) {
        mDictionaryFacilitator = df;
    }

    public static DebugDictionarySingleton mInstance = null;

    public static DebugDictionarySingleton getInstance() {
        if (mInstance == null) {
            mInstance = new DebugDictionarySingleton();
        }
        return mInstance;
    }
}
