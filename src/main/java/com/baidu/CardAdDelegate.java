/*
 * Declares no members; it only gives BaseCallback2 a separately named subtype.
 */
package com.baidu;

public interface CardAdDelegate extends BaseCallback2 {
}
