/*
 * Subclass of BaseScreenSizeView that adds no members or overrides.
 */
package com.baidu;

public class ScreenSizeView extends BaseScreenSizeView {

}
