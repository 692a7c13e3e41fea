/*
 * Subclass of RomAdapter that adds nothing and inherits all behavior.
 */
package com.baidu;

public class DefaultUiHelper extends RomAdapter {
}
