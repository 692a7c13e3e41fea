package com.baidu.input.common.storage.sp;

/** Whether a named store is used by this process only or shared between the app's processes. */
public enum Mode {
    SINGLE_PROCESS,
    MULTY_PROCESS
}
