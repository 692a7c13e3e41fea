/*
 * Empty marker interface; it declares no members, so implementing it only adds a type.
 */
package com.baidu;

public interface Marker26 {
}
