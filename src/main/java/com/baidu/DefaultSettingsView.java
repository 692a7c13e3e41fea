/*
 * Adds no members to SplitScreenChecker, so it behaves exactly as that class.
 */
package com.baidu;

public class DefaultSettingsView extends SplitScreenChecker {
}
