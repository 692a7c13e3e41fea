/*
 * Generic response envelope holding a code, a message and a payload of type T.
 */
package com.baidu.input.network.bean;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 网络请求返回数据的基本格式
 */
public class SearchBaseBean<T> {
    /**
     * 状态码
     */
    public int code;

    /**
     * 消息
     */
    public String msg;

    /**
     * 数据实体,不定类型
     */
    public T data;

    public String string() {
        AppMethodBeat.i(65249);
        // data prints through its own toString, or as null. With Gson, the full parameterized type
        // is needed for data to come back as a T rather than a map.
        String string = "code: " + code + " msg: " + msg + "\ndata: " + data;
        AppMethodBeat.o(65249);
        return string;
    }
}
