/*
 * Declares no members; it only extends BaseCallback2 under another name.
 */
package com.baidu;

public interface LanguageSwitchContract extends BaseCallback2 {
}
