package com.baidu;

/**
 * The keyboard icon configuration that the server sends (CloudApiService.getIconConfig). It
 * carries the members that its readers use; none read it yet, so the reply's body is parsed into
 * an object without fields.
 */
public final class IconConfigBean {
}
