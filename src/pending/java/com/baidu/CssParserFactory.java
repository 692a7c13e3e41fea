/*
 * Declares factory methods for the selectors, values, rules and property values a CSS parser
 * builds. Every method may throw the SAC CSSException.
 */
package com.baidu;

import org.w3c.css.sac.CSSException;

/**
 * Factory interface of the CSS parser.
 */
public interface CssParserFactory {

    CssSelector createSelector(
            ShortSupplier selector,
            ModuleDelegate simpleSelector
    )
            throws CSSException;

    CssSelector createConditionalSelector(
            ShortSupplier value,
            ModuleDelegate specified
    )
            throws CSSException;

    CssValue createValue(
            short style,
            ShortSupplier sharp,
            ModuleDelegate unitType
    )
            throws CSSException;

    StateHolder createRule(
            ModuleDelegate stylesheet,
            CssCondition medias
    )
            throws CSSException;

    /**
     * createPropertyValue and createPropertyValueList take the same prefix and local strings and
     * return the same type, so only their names tell them apart.
     */
    NamedItem4 createPropertyValue(
            String prefix,
            String local
    )
            throws CSSException;

    NamedItem4 createPropertyValueList(
            String prefix,
            String local
    )
            throws CSSException;
}
