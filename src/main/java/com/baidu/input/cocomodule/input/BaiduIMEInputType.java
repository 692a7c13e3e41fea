package com.baidu.input.cocomodule.input;

/**
 * Kind of input that the keyboard is taking: ordinary key input or speech input.
 */
public enum BaiduIMEInputType {
    NORMAL_INPUT,
    SPEECH_INPUT
}
