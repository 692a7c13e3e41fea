/*
 * Final subclass of AbstractMarker that adds no members of its own.
 */
package com.baidu;

public final class ScreenSizeHolder extends AbstractMarker {

}
