package com.baidu.input.cocomodule.input;

import com.baidu.InputListener;

/**
 * 基础输入模块接口。
 */
public interface IBaseInput {
    /**
     * 注册监听。
     */
    void registerListener(InputListener listener);
}
