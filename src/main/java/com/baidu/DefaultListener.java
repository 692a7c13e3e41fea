/*
 * Marker interface that adds nothing to ChildCountProvider.
 */
package com.baidu;

public interface DefaultListener extends ChildCountProvider {
}
