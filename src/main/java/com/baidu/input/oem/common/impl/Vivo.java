package com.baidu.input.oem.common.impl;

import com.baidu.RomAdapter;

/**
 * The extension for vivo's ROM: the defaults of RomAdapter.
 */
public class Vivo extends RomAdapter {
}
