package com.baidu.input.ime.cloudinput.manage;

/**
 * What started a sug ad request: nothing yet, a key press, or the panel being shown.
 */
public enum WmSugTriggerType {
    None,
    Key,
    ShowPanel
}
