/*
 * Visitor over ExpressionParser parse-tree contexts. It has one visit method for each listed
 * context type: AndExpr, AtomExpr, CalculatePrimary, Expr, NumberCompare, Number, RealExpr,
 * StringInPrimary and StringPrimary. Each method returns the visitor's result type T.
 */
package com.baidu;

public interface ConfigVisitor<T> extends jsc<T> {
    T visitAndExpr(ExpressionParser.AndExprContext andExprContext);

    T visitAtomExpr(ExpressionParser.AtomExprContext atomExprContext);

    T visitCalculatePrimary(ExpressionParser.CalculatePrimaryContext calculatePrimaryContext);

    T visitExpr(ExpressionParser.ExprContext exprContext);

    T visitNumberCompare(ExpressionParser.NumberCompareContext numberCompareContext);

    T visitNumber(ExpressionParser.NumberContext numberContext);

    T visitRealExpr(ExpressionParser.RealExprContext realExprContext);

    T visitStringInPrimary(ExpressionParser.StringInPrimaryContext stringInPrimaryContext);

    T visitStringPrimary(ExpressionParser.StringPrimaryContext stringPrimaryContext);
}
