package com.baidu;

/**
 * Has no members, so implementing it adds nothing but the type.
 */
public interface Marker {
}
