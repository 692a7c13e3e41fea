/*
 * Declares a marker interface that adds no members to CssCondition.
 */
package com.baidu;

public interface DynamicDetailListener extends CssCondition {
}
