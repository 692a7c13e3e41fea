/*
 * Marker interface that extends State without adding members.
 */
package com.baidu;

public interface DynamicModuleDelegate extends State {
}
