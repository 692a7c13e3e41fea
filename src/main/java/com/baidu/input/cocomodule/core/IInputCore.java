package com.baidu.input.cocomodule.core;

/**
 * 核心输入功能接口。
 */
public interface IInputCore {

    /**
     * 获取键盘输入控制器。
     */
    IKeyboardInputController getKeyboardInputController();
}
