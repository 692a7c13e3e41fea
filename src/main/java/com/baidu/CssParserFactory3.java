/*
 * Declares factories that turn CSS property names, values, priority flags and pairs of conditions
 * into SAC Condition objects; each of them can fail with CSSException.
 */
package com.baidu;

import org.w3c.css.sac.AttributeCondition;
import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.CombinatorCondition;
import org.w3c.css.sac.Condition;
import org.w3c.css.sac.LangCondition;

public interface CssParserFactory3 {
    /**
     * Joins two existing conditions into one combinator condition.
     */
    CombinatorCondition createSelectorCombinator(Condition firstCondition, Condition secondCondition) throws CSSException;

    LangCondition createSelectorList(String inputString) throws CSSException;

    AttributeCondition createDeclaration(String property, String value) throws CSSException;

    /**
     * Takes the same inputs as createDeclaration, plus an important flag and a priority string.
     */
    AttributeCondition createDeclarationWithPriority(String property, String value, boolean isImportant, String priority) throws CSSException;

    AttributeCondition createPropertyValue(String property, String value) throws CSSException;

    AttributeCondition createValue(String value) throws CSSException;

    AttributeCondition createPropertyValueWithPriority(String property, String value, boolean isImportant, String priority) throws CSSException;

    AttributeCondition createFunctionValue(String functionName, String parameterText, boolean isImportant, String priority) throws CSSException;
}
