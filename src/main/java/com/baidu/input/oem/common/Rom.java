package com.baidu.input.oem.common;

/** The phone maker's ROM family that the keyboard adapts to. Other covers every unknown one. */
public enum Rom {
    Vivo,
    Huawei,
    Honor,
    Meizu,
    Jinli,
    Xiaomi,
    Oppo,
    Yijia,
    Samsung,
    Other
}
