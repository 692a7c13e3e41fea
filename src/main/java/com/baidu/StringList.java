/*
 * A List of String under its own interface name, adding no methods.
 */
package com.baidu;

import java.util.List;

public interface StringList extends List<String> {}
