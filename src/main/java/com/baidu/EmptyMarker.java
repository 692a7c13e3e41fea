/*
 * Declares an interface with no members, usable only as a type tag.
 */
package com.baidu;

public interface EmptyMarker {

}
