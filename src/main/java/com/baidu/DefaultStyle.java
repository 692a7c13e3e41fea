/*
 * A style type that inherits everything from BaseStyle and adds nothing.
 */
package com.baidu;

public class DefaultStyle extends BaseStyle {
}
