/*
 * Evaluates a parsed boolean condition tree against named values from DataSupplier objects
 * registered through addDataSuppliers. visitExpr ORs its and-expressions, and visitAndExpr ANDs
 * its real expressions. Each of those reduces to an atom: a numeric comparison, a string
 * comparison, or an "in" test. Numeric operands come from a supplier value parsed as a float, a
 * modulo over a supplier value, or a sign token parsed as a literal. A missing supplier or a bad
 * number raises IllegalArgumentException, and visitAtomExpr turns that into false for that atom.
 */
package com.baidu;

import com.baidu.ExpressionParser.AndExprContext;
import com.baidu.ExpressionParser.AtomExprContext;
import com.baidu.ExpressionParser.CalculatePrimaryContext;
import com.baidu.ExpressionParser.ExprContext;
import com.baidu.ExpressionParser.NumberCompareContext;
import com.baidu.ExpressionParser.NumberContext;
import com.baidu.ExpressionParser.RealExprContext;
import com.baidu.ExpressionParser.StringInPrimaryContext;
import com.baidu.ExpressionParser.StringPrimaryContext;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class ExpressionEvaluator extends ExpressionVisitor<Object> {
    /**
     * Maps a key taken from token text to its supplier. Lookups and registration go through
     * synchronized methods.
     */
    public Map<String, DataSupplier> dataSuppliers;

    public ExpressionEvaluator() {
        AppMethodBeat.i(37795);
        this.dataSuppliers = new HashMap<>();
        AppMethodBeat.o(37795);
    }

    @Override
    public Object visit(Pipeline pipeline) {
        AppMethodBeat.i(37796);
        Object result = super.visit(pipeline);
        AppMethodBeat.o(37796);
        return result;
    }

    /**
     * Absolute difference without Math.abs. For example, absDiff(2, 5) gives f3 = -3, which is
     * negative, so it returns 5 - 2 = 3. The comparisons below use it with a tolerance of 1.0E-4f.
     */
    public final float absDiff(float f, float f2) {
        float f3 = f - f2;
        return f3 < 0.0f ? f2 - f : f3;
    }

    public synchronized DataSupplier getDataSupplier(String str) {
        DataSupplier dataSupplier;
        AppMethodBeat.i(37900);
        // A null map is treated as having no suppliers, which makes checkSupplierExists throw.
        dataSupplier = this.dataSuppliers != null ? this.dataSuppliers.get(str) : null;
        AppMethodBeat.o(37900);
        return dataSupplier;
    }

    @Override
    public Object visitExpr(ExprContext exprContext) {
        AppMethodBeat.i(37810);
        // Starts at false and uses the non-short-circuit |, so every and-expression is visited
        // even after one is true. An empty list yields false, and each child must return a
        // Boolean.
        Boolean bool = false;
        for (AndExprContext andExpr : exprContext.getAndExprs()) {
            bool = Boolean.valueOf(bool.booleanValue() | ((Boolean) visitAndExpr(andExpr)).booleanValue());
        }
        Boolean bool2 = bool;
        AppMethodBeat.o(37810);
        return bool2;
    }

    @Override
    public Object visitAndExpr(AndExprContext andExprContext) {
        AppMethodBeat.i(37817);
        // Starts at true and uses the non-short-circuit &, so an empty list yields true and every
        // child is still evaluated.
        Boolean bool = true;
        for (RealExprContext realExpr : andExprContext.getRealExprs()) {
            bool = Boolean.valueOf(bool.booleanValue() & ((Boolean) visit(realExpr)).booleanValue());
        }
        Boolean bool2 = bool;
        AppMethodBeat.o(37817);
        return bool2;
    }

    @Override
    public Object visitRealExpr(RealExprContext realExprContext) {
        AppMethodBeat.i(37821);
        Object result = visit(realExprContext.getAtomExpr());
        AppMethodBeat.o(37821);
        return result;
    }

    @Override
    public Object visitAtomExpr(AtomExprContext atomExprContext) {
        Object result;
        Object obj;
        AppMethodBeat.i(37831);
        try {
            // The atom kinds are tried in this order. An atom with none of them evaluates to
            // false.
            if (atomExprContext.getNumberCompare() != null) {
                result = visitNumberCompare(atomExprContext.getNumberCompare());
            } else if (atomExprContext.getStringPrimary() != null) {
                result = visitStringPrimary(atomExprContext.getStringPrimary());
            } else if (atomExprContext.getStringInPrimary() != null) {
                result = visitStringInPrimary(atomExprContext.getStringInPrimary());
            } else {
                obj = false;
                AppMethodBeat.o(37831);
                return obj;
            }
            AppMethodBeat.o(37831);
            return result;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            obj = false;
            AppMethodBeat.o(37831);
            return obj;
        }
    }

    @Override
    public Object visitNumber(NumberContext numberContext) {
        AppMethodBeat.i(37846);
        float floatValue;
        // The text of the number token is used as a supplier key, not parsed as a literal. Only
        // the sign token's text is parsed directly.
        if (numberContext.getNumberToken() != null) {
            String key = numberContext.getNumberToken().getText();
            checkSupplierExists(key);
            floatValue = Float.parseFloat(getDataSupplier(key).getData().toString());
        } else if (numberContext.getCalculatePrimary() != null) {
            // The cast expects visitCalculatePrimary to return a Float.
            floatValue = ((Float) visitCalculatePrimary(numberContext.getCalculatePrimary())).floatValue();
        } else {
            // With none of the three parts present, the operand is 0.0f.
            floatValue = numberContext.getSignToken() != null ? Float.parseFloat(numberContext.getSignToken().getText()) : 0.0f;
        }
        Float valueOf = Float.valueOf(floatValue);
        AppMethodBeat.o(37846);
        return valueOf;
    }

    @Override
    public Object visitNumberCompare(NumberCompareContext numberCompareContext) {
        AppMethodBeat.i(37866);
        Boolean bool = false;
        // Both operands are evaluated before the operator is looked at, so a missing supplier on
        // either side aborts the whole comparison.
        Float f = (Float) visitNumber(numberCompareContext.getNumber(0));
        Float f2 = (Float) visitNumber(numberCompareContext.getNumber(1));
        // Token types 6 to 11 select less, greater, less-or-equal, greater-or-equal, equal and
        // not-equal. Equality uses the 1.0E-4f tolerance. For example, 0.99995 and 1.0 differ by
        // about 0.00005, so types 8, 9 and 10 give true and type 11 gives false.
        switch (numberCompareContext.value.getType()) {
            case 6:
                if (f.floatValue() < f2.floatValue()) {
                    bool = true;
                    break;
                }
                bool = false;
                break;
            case 7:
                if (f.floatValue() > f2.floatValue()) {
                    bool = true;
                    break;
                }
                bool = false;
                break;
            case 8:
                if (f.floatValue() < f2.floatValue() || absDiff(f.floatValue(), f2.floatValue()) <= 1.0E-4f) {
                    bool = true;
                    break;
                }
                bool = false;
                break;
            case 9:
                if (f.floatValue() > f2.floatValue() || absDiff(f.floatValue(), f2.floatValue()) <= 1.0E-4f) {
                    bool = true;
                    break;
                }
                bool = false;
                break;
            case 10:
                if (absDiff(f.floatValue(), f2.floatValue()) <= 1.0E-4f) {
                    bool = true;
                    break;
                }
                bool = false;
                break;
            case 11:
                if (absDiff(f.floatValue(), f2.floatValue()) > 1.0E-4f) {
                    bool = true;
                    break;
                }
                bool = false;
                break;
            // An unrecognized operator type makes the comparison false.
            default:
                bool = false;
                break;
        }
        Boolean bool2 = bool;
        AppMethodBeat.o(37866);
        return bool2;
    }

    @Override
    public Object visitCalculatePrimary(CalculatePrimaryContext calculatePrimaryContext) {
        AppMethodBeat.i(37872);
        // The inner token's text is the supplier key. Its value is parsed as a float and later
        // truncated to int.
        String key = calculatePrimaryContext.getInnerToken().getText();
        checkSupplierExists(key);
        float parseFloat = Float.parseFloat(getDataSupplier(key).getData().toString());
        Float f = (Float) visitNumber(calculatePrimaryContext.getNumber());
        // Both sides are truncated before the modulo. For example, supplier data "7.9" with
        // operand 3 gives 7 % 3 = 1, returned as 1.0f. An operand of 0.5 truncates to 0 and
        // throws.
        if (calculatePrimaryContext.value.getType() == 12) {
            if (f.intValue() == 0) {
                AppMethodBeat.o(37872);
                throw new IllegalArgumentException("Modulo by zero for " + key);
            }
            Float valueOf = Float.valueOf((float) (((int) parseFloat) % f.intValue()));
            AppMethodBeat.o(37872);
            return valueOf;
        }
        // Any operator type other than 12 yields Integer 0 rather than a Float.
        Integer valueOf2 = Integer.valueOf(0);
        AppMethodBeat.o(37872);
        return valueOf2;
    }

    @Override
    public Object visitStringPrimary(StringPrimaryContext stringPrimaryContext) {
        AppMethodBeat.i(37881);
        // The operator token's text is the supplier key, and the right bracket token's text is the
        // literal the supplier value is compared against with String.equals.
        String key = stringPrimaryContext.getOperatorToken().getText();
        String expected = stringPrimaryContext.getRightBracketToken().getText();
        DataSupplier dataSupplier = getDataSupplier(key);
        Boolean valueOf = Boolean.valueOf(false);
        // A missing supplier gives false here instead of throwing as the numeric paths do.
        if (dataSupplier == null) {
            AppMethodBeat.o(37881);
            return valueOf;
        }
        String data = (String) getDataSupplier(key).getData();
        // A null or empty supplier value makes the atom false for both equal and not-equal.
        if (data == null || "".equals(data)) {
            AppMethodBeat.o(37881);
            return valueOf;
        }
        switch (stringPrimaryContext.value.getType()) {
            // Types 10 and 11 mean equal and not-equal, the same codes as in visitNumberCompare.
            // Any other type leaves the result false.
            case 10:
                valueOf = Boolean.valueOf(data.equals(expected));
                break;
            case 11:
                valueOf = Boolean.valueOf(!data.equals(expected));
                break;
        }
        Boolean bool = valueOf;
        AppMethodBeat.o(37881);
        return bool;
    }

    @Override
    public Object visitStringInPrimary(StringInPrimaryContext stringInPrimaryContext) {
        AppMethodBeat.i(37883);
        // The token text is read and discarded, and the result is false for every input.
        stringInPrimaryContext.getOperatorToken().getText();
        Boolean valueOf = Boolean.valueOf(false);
        AppMethodBeat.o(37883);
        return valueOf;
    }

    public synchronized void addDataSuppliers(Map<String, DataSupplier> map) {
        AppMethodBeat.i(37905);
        // Recreates the map if it was cleared to null. putAll replaces any existing entry with the
        // same key, so the later registration wins.
        if (this.dataSuppliers == null) {
            this.dataSuppliers = new HashMap<>();
        }
        this.dataSuppliers.putAll(map);
        AppMethodBeat.o(37905);
    }

    /**
     * The thrown IllegalArgumentException is the one visitAtomExpr catches and turns into false.
     */
    public final void checkSupplierExists(String str) {
        AppMethodBeat.i(37910);
        if (getDataSupplier(str) == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("There is no data supplier for " + str);
            AppMethodBeat.o(37910);
            throw illegalArgumentException;
        }
        AppMethodBeat.o(37910);
    }
}
