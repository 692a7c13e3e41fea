/*
 * Module delegate that also exposes a text label.
 */
package com.baidu;

public interface NamedItem4 extends ModuleDelegate {
    String getLabel();
}
