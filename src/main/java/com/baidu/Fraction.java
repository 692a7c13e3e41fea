/*
 * Exposes a value as an exact ratio of two arbitrary-precision integers.
 */
package com.baidu;

import java.math.BigInteger;

/**
 * Fraction interface
 */
public interface Fraction {
    BigInteger getNumerator();

    BigInteger getDenominator();

}
