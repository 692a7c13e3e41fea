package com.baidu;

/**
 * Marks a type that declares members; it asks for no member.
 */
public interface Declaration {
}
