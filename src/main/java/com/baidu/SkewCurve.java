/*
 * Parses two numbers, sharp and pivot, from an expression string and evaluates a two-piece
 * rational curve and its slope. For nonzero sharp and pivot the curve maps 0 to 0, pivot to pivot
 * and 1 to 1. getValue and getDerivative delegate to these two methods.
 */
package com.baidu;

public class SkewCurve extends CurveBase {
    public double sharp;
    public double pivot;

    public SkewCurve(String s) {
        this.expression = s;
        // sharp is the text between the code-40 character and the next code-44 character, and
        // pivot is the text up to the code-44 character after that. A missing delimiter makes
        // substring throw, and text that is not a number throws NumberFormatException.
        int index = s.indexOf(40);
        int comma1 = s.indexOf(44, index);
        this.sharp = Double.parseDouble(s.substring(index + 1, comma1).trim());
        int comma2 = comma1 + 1;
        this.pivot = Double.parseDouble(s.substring(comma2, s.indexOf(44, comma2)).trim());
    }

    /**
     * With sharp 1 both branches reduce to x. For example, pivot 0.5 and x 0.25 give 0.125 / 0.5 =
     * 0.25.
     */
    public final double computeValue(double x) {
        double d = this.pivot;
        if (x < d) {
            return (d * x) / (x + ((d - x) * this.sharp));
        }
        return (((d - 1.0d) * (x - 1.0d)) / ((x - 1.0d) + (this.sharp * (d - x)))) + 1.0d;
    }

    @Override // com.baidu.CurveBase
    public double getDerivative(double interval) {
        return computeDerivative(interval);
    }

    /**
     * Slope of each branch by the quotient rule. Below the pivot it is sharp times pivot squared
     * over the squared denominator, and with sharp 1 either branch gives 1.
     */
    public final double computeDerivative(double x) {
        double d = this.pivot;
        if (x < d) {
            double d2 = this.sharp;
            return (d2 * d * d) / ((((d - x) * d2) + x) * (x + ((d - x) * d2)));
        }
        double d3 = this.sharp;
        double d4 = this.pivot;
        return (d4 - 1.0d) * d3 * (d4 - 1.0d) / ((-d3 * (d4 - x) - x + 1.0d) * (-d3 * (d4 - x) - x + 1.0d));
    }

    @Override // com.baidu.CurveBase
    public double getValue(double x) {
        return computeValue(x);
    }
}
