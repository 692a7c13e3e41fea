/*
 * Declares paired add and remove methods, one pair for each of nine ExpressionParser context
 * types, on top of the members inherited from MaskListener.
 */
package com.baidu;

/**
 * Each addListener overload has a removeListener overload taking the same parameter type. The
 * compiler picks the overload from the static type of the context argument.
 */
public interface EventListenerRegistry extends MaskListener {
    void addListener(ExpressionParser.AndExprContext andExprContext);

    void addListener(ExpressionParser.AtomExprContext atomExprContext);

    void addListener(ExpressionParser.CalculatePrimaryContext calculatePrimaryContext);

    void addListener(ExpressionParser.ExprContext exprContext);

    void addListener(ExpressionParser.NumberCompareContext numberCompareContext);

    void addListener(ExpressionParser.NumberContext numberContext);

    void addListener(ExpressionParser.RealExprContext realExprContext);

    void addListener(ExpressionParser.StringInPrimaryContext stringInPrimaryContext);

    void addListener(ExpressionParser.StringPrimaryContext stringPrimaryContext);

    void removeListener(ExpressionParser.AndExprContext andExprContext);

    void removeListener(ExpressionParser.AtomExprContext atomExprContext);

    void removeListener(ExpressionParser.CalculatePrimaryContext calculatePrimaryContext);

    void removeListener(ExpressionParser.ExprContext exprContext);

    void removeListener(ExpressionParser.NumberCompareContext numberCompareContext);

    void removeListener(ExpressionParser.NumberContext numberContext);

    void removeListener(ExpressionParser.RealExprContext realExprContext);

    void removeListener(ExpressionParser.StringInPrimaryContext stringInPrimaryContext);

    void removeListener(ExpressionParser.StringPrimaryContext stringPrimaryContext);
}
