/*
 * Declares an empty generic marker interface; T appears in no member.
 */
package com.baidu;

public interface TypedMarker3<T> {

}
