package com.baidu;

import com.baidu.mint.template.cssparser.w3c.css.sac.CSSException;

/**
 * Factory for CSS parse results, and every method may throw CSSException. The priority and
 * function variants also take an important flag and a priority string.
 */
public interface CssParserFactory3 {
    CombinedCondition createSelectorCombinator(CssCondition firstCondition, CssCondition secondCondition) throws CSSException;

    CommonDynamicModule createSelectorList(String inputString) throws CSSException;

    DynamicDetailListener createDeclaration(String property, String value) throws CSSException;

    DynamicDetailListener createDeclarationWithPriority(String property, String value, boolean isImportant, String priority) throws CSSException;

    DynamicDetailListener createPropertyValue(String property, String value) throws CSSException;

    DynamicDetailListener createValue(String value) throws CSSException;

    DynamicDetailListener createPropertyValueWithPriority(String property, String value, boolean isImportant, String priority) throws CSSException;

    DynamicDetailListener createFunctionValue(String functionName, String parameterText, boolean isImportant, String priority) throws CSSException;
}
