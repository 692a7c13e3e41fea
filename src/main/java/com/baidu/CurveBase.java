package com.baidu;

/**
 * A curve read from its expression text, such as "skew(2, 0.5, ...)": subclasses give its value
 * and slope at a point between 0 and 1.
 */
public abstract class CurveBase {
    public String expression;

    public abstract double getValue(double x);

    public abstract double getDerivative(double x);
}
