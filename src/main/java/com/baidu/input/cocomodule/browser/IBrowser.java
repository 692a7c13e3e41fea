package com.baidu.input.cocomodule.browser;

/**
 * The in-app browser module.
 */
public interface IBrowser {
}
