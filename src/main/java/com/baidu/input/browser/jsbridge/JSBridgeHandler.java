package com.baidu.input.browser.jsbridge;

/**
 * A handler of the web pages' JS bridge: one class for each message that a page sends.
 */
public interface JSBridgeHandler {
}
