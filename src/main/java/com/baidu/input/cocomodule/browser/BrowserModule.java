/*
 * Empty module whose behavior comes from ModuleBase and whose type comes from IBrowser.
 */
package com.baidu.input.cocomodule.browser;

import com.baidu.ModuleBase;

public class BrowserModule extends ModuleBase implements IBrowser {}
