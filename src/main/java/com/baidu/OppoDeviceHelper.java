package com.baidu;

/**
 * The extension for OPPO's ROM: the defaults of RomAdapter.
 */
public class OppoDeviceHelper extends RomAdapter {
}
