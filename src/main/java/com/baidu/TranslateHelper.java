/*
 * Fetches the TranslateService2 instance from ServiceLocator2 and casts it to that type.
 */
package com.baidu;

/**
 * 翻译 helper
 */
public final class TranslateHelper {
    /**
     * 获取服务实例
     */
    public final static TranslateService2 getTranslateService() {
        Object module = ServiceLocator2.get(TranslateService2.class);
        return (TranslateService2)module;
    }
}
