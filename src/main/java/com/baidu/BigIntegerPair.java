package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.math.BigInteger;

/**
 * The first value serves as numerator, the second as denominator.
 */
public class BigIntegerPair implements Fraction {
  public BigInteger firstValue;

  public BigInteger secondValue;

  /**
   * Both arrays are read as big-endian two's-complement. An empty array throws
   * NumberFormatException.
   */
  public BigIntegerPair(byte[] bytes0, byte[] bytes1) {
    AppMethodBeat.i(44650);
    firstValue = new BigInteger(bytes0);
    secondValue = new BigInteger(bytes1);
    AppMethodBeat.o(44650);
  }

  @Override
  public BigInteger getNumerator() {
    return firstValue;
  }

  @Override
  public BigInteger getDenominator() {
    return secondValue;
  }
}
