package com.baidu;

/**
 * {@link LanguageConfigPair} 的状态管理接口
 */
public interface StateHolder2 {
    //setter
    void setState(LanguageConfigPair pair);
    //getter
    LanguageConfigPair getState();
    //listeners
    void setListener(ConfigProvider2 listener);
}
