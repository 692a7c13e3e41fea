/*
 * Adds no members of its own; it is a GridRuleFilter under another name.
 */
package com.baidu;

public interface AlphaShaderApi extends GridRuleFilter {

}
