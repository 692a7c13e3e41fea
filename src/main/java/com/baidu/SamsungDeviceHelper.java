package com.baidu;

/**
 * The extension for Samsung's ROM: the defaults of RomAdapter.
 */
public class SamsungDeviceHelper extends RomAdapter {
}
